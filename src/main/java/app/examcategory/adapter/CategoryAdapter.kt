/*
 * Feeds exam categories into CategoryViewHolder rows through ListAdapter. Each submitted list is
 * compared with the previous one by TestCategoryDiff, so only rows that changed are rebound.
 */
package app.examcategory.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import banner.BannerClickTracker
import app.examcategory.ui.CategoryViewHolder
import com.dornerio.tbapp.models.testSeries.cylaTix.TestCategoryData
import testseries.explore.TestSeriesExploreViewModel

/**
 * Grid of exam categories: each item is bound by a CategoryViewHolder; trackAnalytics tells the
 * holders whether a click also sends a product-click event.
 */
class CategoryAdapter(
    private val viewModel: TestSeriesExploreViewModel,
    private val trackAnalytics: Boolean,
    private val bannerClickTracker: BannerClickTracker?,
) : ListAdapter<TestCategoryData, CategoryViewHolder>(TestCategoryDiff) {

    /**
     * Every row has the same view type, so viewType is ignored. The trackAnalytics flag is fixed
     * when a holder is created, not on each bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder =
        CategoryViewHolder.create(LayoutInflater.from(parent.context), parent, trackAnalytics)

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(getItem(position), viewModel, bannerClickTracker)
    }

    /**
     * A category's name is its identity, so two categories with the same name count as one row.
     * That row's content is then compared with ==, and any difference rebinds it.
     */
    private object TestCategoryDiff : DiffUtil.ItemCallback<TestCategoryData>() {
        override fun areItemsTheSame(oldItem: TestCategoryData, newItem: TestCategoryData): Boolean =
            oldItem.categoryName == newItem.categoryName

        override fun areContentsTheSame(oldItem: TestCategoryData, newItem: TestCategoryData): Boolean =
            oldItem == newItem
    }
}
