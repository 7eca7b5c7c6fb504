package app.testseries.popular

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.paging.loadImage
import app.testseries.binding.TestSeriesItemBinding
import banner.BannerClickTracker
import com.dornerio.tbapp.android.ui.activities.testSeriesSections.TestSeriesSectionsActivity
import com.dornerio.tbapp.base_test_series_module.R
import com.dornerio.tbapp.models.testSeries.popularTests.PopularTestSeries
import com.dornerio.tbapp.resource_module.R as ResR

/**
 * Card for one popular test series (item_your_exams): icon, name, test counts and languages; a tap
 * opens the series' sections page. The views are TestSeriesItemBinding's, named by their ids
 * (test_title_tv, test_icon_iv, test_total_count_tv, free_tests_count_tv, language_info).
 */
class PopularTestSeriesViewHolder(private val binding: TestSeriesItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /** The search lists pass the row's position; it is kept on the item like the other flags. */
    fun bind(item: PopularTestSeries, position: Int) {
        item.position = position
        bind(item)
    }

    /**
     * isEnrolled and goalId are written onto the item (the goal lists know them, the item may not);
     * source is the screen the list sits on. userDashboardViewModel, when given, is told of the tap.
     */
    fun bind(
        item: PopularTestSeries,
        isEnrolled: Boolean = item.isEnrolled,
        goalId: String? = item.goalId,
        source: String = "",
        userDashboardViewModel: BannerClickTracker? = null
    ) {
        item.isEnrolled = isEnrolled
        item.goalId = goalId
        val context = binding.root.context

        binding.syllabusInfoText.text = item.name
        binding.imageView.loadImage(item.icon)

        val total = if (item.totalTestCount > 0) item.totalTestCount
        else (item.freeTestCount ?: 0) + (item.paidTestCount ?: 0)
        binding.syllabusTooltip.text = "$total ${context.getString(ResR.string.total_test)}"
        val free = item.freeTestCount ?: 0
        binding.titleText.visibility = if (free > 0) View.VISIBLE else View.GONE
        binding.titleText.text = "$free ${context.getString(ResR.string.free_tests)}"
        binding.totalCountText.text = item.languages.orEmpty().joinToString(", ")

        binding.root.setOnClickListener {
            userDashboardViewModel?.onSuggestedTestSeriesClicked(context)
            val id = item.id ?: item._id ?: return@setOnClickListener
            TestSeriesSectionsActivity.launchForTestSeries(context, id)
        }
    }

    companion object Factory {
        fun getLayoutResId(): Int = R.layout.item_your_exams

        fun create(inflater: LayoutInflater, parent: ViewGroup): PopularTestSeriesViewHolder {
            val binding = DataBindingUtil.inflate<TestSeriesItemBinding>(
                inflater, getLayoutResId(), parent, false
            )
            return PopularTestSeriesViewHolder(binding)
        }
    }
}
