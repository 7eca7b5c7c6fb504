/*
 * Builds one row of the explore list that holds a nested two-column grid of test categories.
 * create inflates the row and attaches grid spacing once per holder, and bind then installs a
 * fresh grid layout manager and category adapter on each binding, feeding it the response's
 * category list.
 */
package ui.testseries

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.databinding3.GridListBinding
import app.examcategory.ui.GridSpacingDecoration

import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.testSeries.cylaTix.TestCategoryData
import com.dornerio.tbapp.models.testSeries.cylaTix.TestCategoryResponse

import app.examcategory.adapter.CategoryAdapter

import testseries.explore.TestSeriesExploreViewModel

class CategoryViewHolder(private val binding: GridListBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(viewModel: TestSeriesExploreViewModel, testCategoryResponse: TestCategoryResponse) {
        // A null category list clears the nested adapter, so a recycled holder does not keep
        // showing the grid it was last given.
        testCategoryResponse.data?.let { list ->
            val layoutManager = GridLayoutManager(binding.root.context, 2)
            // A new adapter is made on each bind, so no list from an earlier binding carries into
            // this one.
            val adapter = CategoryAdapter(viewModel, true, viewModel)

            binding.list.layoutManager = layoutManager
            binding.list.adapter = adapter
            adapter.submitList(list as MutableList<TestCategoryData>)
        } ?: run { binding.list.adapter = null }
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): CategoryViewHolder {
            val binding: GridListBinding = DataBindingUtil.inflate(
                inflater, R.layout.item_exams_category_rv, parent, false
            )
            // The decoration is added here rather than in bind, because bind runs again on every
            // recycle and would stack another spacing offset each time.
            binding.list.addItemDecoration(
                GridSpacingDecoration(
                    binding.list.context,
                    com.dornerio.tbapp.resource_module.R.dimen.item_exam_category_grid_padding
                )
            )
            return CategoryViewHolder(binding)
        }
    }
}
