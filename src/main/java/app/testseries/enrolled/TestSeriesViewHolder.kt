/*
 * Binds one enrolled test series to a progress card in a RecyclerView. It picks a top, bottom or
 * middle background from the item's position flags, fills an attempted/total text and progress
 * bar, loads the icon with Glide, and writes the total and free test counts. Card and icon taps
 * both post a search event on the EventBus when the item came from a known search page, then open
 * the sections screen for the series id. The companion create inflates the layout and sets its
 * elevation, and bind is called for each item so the listeners always match the current series.
 */
package app.testseries.enrolled

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dornerio.tbapp.android.ui.activities.testSeriesSections.TestSeriesSectionsActivity
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.models.livePanel.model.TestSeries
import com.dornerio.tbapp.resource_module.R
import app.databinding3.ProgressCardBinding
import app.search.EventWrapper
import de.greenrobot.event.EventBus
import app.quiz.support.AppUtils

class TestSeriesViewHolder(
    private val binding: ProgressCardBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(testSeriesData: TestSeries) {
        // Listeners are attached before the views are filled, and both capture the series passed
        // to this call.
        bindClickListeners(testSeriesData)
        bindDetails(testSeriesData)

    }

    private fun bindClickListeners(testSeries: TestSeries) {
        binding.root.setOnClickListener { onCardClick(testSeries) }
        binding.leadingIcon.setOnClickListener { onButtonClick(testSeries) }
    }

    // Tracks clicks coming from the search pages
    private fun trackSearchEvent(testSeries: TestSeries) {
        // Only these two page names post an event, with a different event name each; any other
        // value posts nothing and the tap still opens the screen.
        when (testSeries.searchPage) {
            "IndividualTestSeriesSearchPage" -> {
                EventBus.getDefault().post(EventWrapper(testSeries, "search_test_series_click"))
            }
            "AllResultsPage" -> {
                EventBus.getDefault().post(EventWrapper(testSeries, "search"))
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindDetails(testSeries: TestSeries) {
        // isFirstItem is checked first, so an item that is both first and last gets the
        // top-rounded background.
        val backgroundRes =
            when {
                testSeries.isFirstItem -> {
                    ThemeUtils.resolveStyleResourceId(
                        itemView.context,
                        R.attr.bg_test_card_top_rounded
                    )
                }
                testSeries.isLastItem -> {
                    ThemeUtils.resolveStyleResourceId(
                        itemView.context,
                        R.attr.bg_test_card_bottom_rounded
                    )
                }
                else -> {
                    ThemeUtils.resolveStyleResourceId(itemView.context, R.attr.bg_test_card_middle)
                }
            }
        itemView.background = ContextCompat.getDrawable(itemView.context, backgroundRes)

        // Progress Bar
        binding.subtitleText.text = ""
        // Both are reset before the counts are read because a recycled holder would otherwise keep
        // the previous item's text and progress.
        binding.progressBar.progress = 0
        with(testSeries) {
            // Any missing count skips the progress text and bar entirely, leaving the
            // cleared values set above.
            val numberOfAttemptedTests = studentStats.testsAttempted ?: return@with
            val numberOfFreeTests = freeTestCount ?: return@with
            val numberOfPaidTests = paidTestCount ?: return@with

            // For example, 3 attempted with 2 free and 8 paid tests shows "3/10", and the same
            // three counts go to AppUtils.percentOf for the bar.
            binding.subtitleText.text = "$numberOfAttemptedTests/${numberOfFreeTests + numberOfPaidTests}"
            binding.progressBar.progress =
                AppUtils.percentOf(numberOfAttemptedTests, numberOfFreeTests, numberOfPaidTests)
        }

        // Icon
        Glide.with(itemView)
            .load("https:${testSeries.icon}")
            .apply(
                RequestOptions().placeholder(R.drawable.default_logo_exam)
                    .error(R.drawable.default_logo_exam)
            )
            .into(binding.leadingIcon)

        // Title
        binding.valueText.text = testSeries.name
        // Runs only when both counts are present, so a null count leaves the footer and title text
        // unset by this call.
        if (testSeries.paidTestCount != null && testSeries.freeTestCount != null) {
            val testCount = (testSeries.paidTestCount!! + testSeries.freeTestCount!!).toString()

            binding.footerText.text =
                "$testCount ${binding.root.context.getString(R.string.total_test)}"
            binding.titleText.text = ""
            // For example, with 8 paid and 2 free tests the footer reads "10 <total_test> | " and
            // the title reads "2 <free_tests>". With 0 free tests the footer has no separator and
            // the title stays empty.
            if (testSeries.freeTestCount != 0) {
                binding.footerText.text =
                    "$testCount ${binding.root.context.getString(R.string.total_test)} | "
                binding.titleText.text =
                    "${testSeries.freeTestCount} ${binding.root.context.getString(R.string.free_tests)}"
            }
        }
    }


    private fun onCardClick(testSeries: TestSeries) {
        trackSearchEvent(testSeries)
        TestSeriesSectionsActivity.launchForTestSeries(
            context = binding.root.context,
            testSeriesId = testSeries.id
        )
    }

    /**
     * Follows the same path as a card tap, so tapping the icon and tapping the card give the same
     * tracking and navigation.
     */
    private fun onButtonClick(testSeries: TestSeries) {
        trackSearchEvent(testSeries)
        TestSeriesSectionsActivity.launchForTestSeries(
            context = binding.root.context,
            testSeriesId = testSeries.id
        )
    }

    companion object {

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): TestSeriesViewHolder {
            val binding = DataBindingUtil.inflate<ProgressCardBinding>(
                inflater,
                com.dornerio.tbapp.R.layout.item_enrolled_exams, viewGroup, false
            )
            // The elevation is set once here at creation, not on each bind.
            ViewCompat.setElevation(binding.root, 4f)
            return TestSeriesViewHolder(binding)
        }
    }
}
