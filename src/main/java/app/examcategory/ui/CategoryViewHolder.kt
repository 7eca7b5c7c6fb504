/*
 * Binds one test category tile, setting its name and icon and a click that selects the category. A
 * click pushes the category into the shared explore view model and reports it to the banner
 * tracker when one is given. Only when the holder was created with trackAnalytics set does the
 * click also send a product-clicked analytics event.
 */
package app.examcategory.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ScoreEventAttributes
import app.analytics.events.ProductClickedEvent2
import banner.BannerClickTracker
import app.databinding3.TestCategoryItemBinding
import testseries.explore.TestSeriesExploreViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.testSeries.cylaTix.TestCategoryData
import com.dornerio.tbapp.resource_module.R

class CategoryViewHolder(val binding: TestCategoryItemBinding, val trackAnalytics: Boolean) : RecyclerView.ViewHolder(binding.root) {

    companion object CategoryViewHolderFactory {
        fun create(inflater: LayoutInflater, parent: ViewGroup, trackAnalytics: Boolean): CategoryViewHolder {
            val binding: TestCategoryItemBinding = DataBindingUtil.inflate(
                inflater, com.dornerio.tbapp.R.layout.item_exam_category,
                parent, false)
            return CategoryViewHolder(binding, trackAnalytics)
        }
    }

    fun bind(categoryData: TestCategoryData, viewModel: TestSeriesExploreViewModel, bannerClickTracker: BannerClickTracker?) {
        binding.category = categoryData
        binding.name.text = categoryData.categoryName

        val imageUri: String? = categoryData.icon
        // Only "https:" is prefixed, so the icon is expected as a scheme-relative address
        // beginning with //; the default exam logo shows while loading and if the load fails.
        Glide.with(itemView)
                .load("https:$imageUri")
                .apply(RequestOptions().placeholder(R.drawable.default_logo_exam).error(R.drawable.default_logo_exam))
                .into(binding.thumbnail)

        // Debounced so several rapid taps do not select the category and send events more than
        // once.
        binding.root.setOnDebouncedClickListener {
            viewModel.setCategoryData(categoryData)

            bannerClickTracker?.onExamClicked(binding.root.context, categoryData.categoryName)

            if (trackAnalytics) {
                trackCategoryClick(categoryData)
            }
        }
    }

    private fun trackCategoryClick(data: TestCategoryData) {
        val attributes = ScoreEventAttributes().apply {
            // The generic attribute fields carry fixed labels and the category name for this
            // event, not the values their names describe.
            this.phoneNumber = "Exam Categories"
            this.city = "TestSeriesCategory"
            this.country = data.categoryName
            // Made 1-based, so the first tile reports 1; a holder with no adapter position
            // (NO_POSITION, -1) reports 0.
            this.attemptCount = this@CategoryViewHolder.adapterPosition + 1
            this.pincode = "All Test Series"
            this.emailAddress = data.categoryName
        }

        AnalyticsRouter.trackEvent(ProductClickedEvent2(attributes), itemView.context)
    }
}
