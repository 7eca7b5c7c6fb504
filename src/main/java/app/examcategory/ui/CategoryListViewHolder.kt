/*
 * Hosts a nested two-column grid of test categories inside one row of an outer list. create
 * inflates the row and attaches the grid spacing decoration once. bindCategories installs a fresh
 * GridLayoutManager and CategoryAdapter and submits the category list each time the row is bound.
 */
package app.examcategory.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import banner.BannerClickTracker
import app.databinding3.GridListBinding
import app.examcategory.adapter.CategoryAdapter
import testseries.explore.TestSeriesExploreViewModel
import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.testSeries.cylaTix.TestCategoryData
import com.dornerio.tbapp.models.testSeries.cylaTix.TestCategoryResponse

class CategoryListViewHolder(private val binding: GridListBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object CategoryListViewHolderFactory {
        fun create(inflater: LayoutInflater, parent: ViewGroup): CategoryListViewHolder {
            val binding: GridListBinding = DataBindingUtil.inflate(
                    inflater, R.layout.item_exams_category_rv,
                    parent, false)

            // Added at creation rather than in bindCategories, so rebinding the same holder does
            // not stack another decoration and widen the spacing each time.
            binding.list.addItemDecoration(GridSpacingDecoration(binding.list.context, com.dornerio.tbapp.resource_module.R.dimen.item_exam_category_grid_padding))
            return CategoryListViewHolder(binding)
        }
    }

    fun bindCategories(viewModel: TestSeriesExploreViewModel, testCategoryResponse: TestCategoryResponse, viewPool: RecyclerView.RecycledViewPool, bannerClickTracker: BannerClickTracker?) {
        // A response with null data returns early and leaves the grid as any earlier bind left it.
        val testCategoryData = testCategoryResponse.data ?: return

        val layoutManager = GridLayoutManager(binding.root.context, 2)
        val adapter = CategoryAdapter(viewModel, true, bannerClickTracker)
        binding.list.layoutManager = layoutManager
        binding.list.adapter = adapter
        // The cast assumes data is already a list of TestCategoryData; because the adapter is new,
        // submitList diffs it against an empty list.
        adapter.submitList(testCategoryData as MutableList<TestCategoryData>)
    }
}
