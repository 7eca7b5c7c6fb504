package testseries2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ProgressBinding
import com.dornerio.tbapp.R
import com.dornerio.tbapp.android.ui.activities.testSeriesSections.TestSeriesSectionsActivity
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.models.exam.examEntitiesResponse.TestSeries
import com.dornerio.tbapp.models.viewType.AttemptedTestSeriesViewType

/**
 * Attempted test series ViewHolder.
 */
class AttemptedTestSeriesViewHolder(
    private val context: Context,
    private val binding: ProgressBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Binds information to the view.
     *
     * @param attemptedTestSeriesViewType This item will be used to fill all views.
     */
    fun bind(attemptedTestSeriesViewType: AttemptedTestSeriesViewType) {
        val testSeries = attemptedTestSeriesViewType.testSeries

        bindClickListener(testSeries)
        bindIcon(testSeries)
        bindName(testSeries)
        bindTestsAttempted(testSeries)
        bindProgress(testSeries)
    }

    /**
     * Binds attempted and total tests count of test series.
     *
     * @param testSeries This item will be used to fill all views.
     */
    private fun bindTestsAttempted(testSeries: TestSeries) {
        // When studentStats is null the attempted count falls back to zero, like the progress bar.
        val completedTests = testSeries.studentStats?.testsAttempted ?: 0
        // The total counts free and paid tests, for example 3 free and 7 paid gives 10.
        val totalTests = testSeries.details.freeTestCount + testSeries.details.paidTestCount
        // With 4 attempted out of 10, the subtitle reads 4/10 followed by the localized word for
        // tests.
        binding.subtitleText.text = "$completedTests/$totalTests ${context.getString(com.dornerio.tbapp.resource_module.R.string.tests)}"
    }

    /**
     * Binds click event to the view.
     *
     * @param testSeries This item will be used.
     */
    private fun bindClickListener(testSeries: TestSeries) {
        binding.container.setOnClickListener { view ->
            onItemClick(this, testSeries, view)
        }
    }

    /**
     * Binds icon.
     *
     * @param testSeries This item will be used.
     */
    private fun bindIcon(testSeries: TestSeries) {
        ImageUtils.loadTransformedImage(context, binding.iconView, testSeries.details.icon)
    }

    /**
     * Binds name of test-series.
     *
     * @param testSeries This item will be used.
     */
    private fun bindName(testSeries: TestSeries) {
        binding.titleText.text = testSeries.details.name
    }

    /**
     * Binds progress of attempted tests out of total tests.
     *
     * @param testSeries This item will be used.
     */
    private fun bindProgress(testSeries: TestSeries) {
        val attempts = testSeries.studentStats?.testsAttempted
        val totalTests = testSeries.details.freeTestCount + testSeries.details.paidTestCount

        // Missing student stats count as zero attempts, so the bar shows empty rather than
        // failing.
        val progress = attempts ?: 0
        // Max is set before progress so the bar does not clamp progress to an earlier max.
        binding.progressBar.max = totalTests
        binding.progressBar.progress = progress
    }

    companion object {
        val layoutRes = R.layout.exam_attempted_test_series_2

        /**
         * Create, inflates and returns a ViewHolder.
         *
         * @param context Context.
         * @param inflater This will be used to inflate test series layout.
         * @param viewGroup In which parent view to inflate.
         *
         * @return A new [AttemptedTestSeriesViewHolder].
         */
        fun create(
            context: Context,
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): AttemptedTestSeriesViewHolder {
            val binding: ProgressBinding = DataBindingUtil.inflate(inflater, layoutRes, viewGroup, false)
            return AttemptedTestSeriesViewHolder(context, binding)
        }

        /**
         * Implements what to do when item is clicked.
         *
         * @param holder Contains information about current item.
         * @param testSeries Test series data.
         * @param _view Clicked view.
         */
        @Suppress("UNUSED_PARAMETER")
        private fun onItemClick(holder: AttemptedTestSeriesViewHolder, testSeries: TestSeries, _view: View?) {
            // Opening the sections screen uses the holder's context and only the test series id.
            TestSeriesSectionsActivity.launchForTestSeries(holder.context, testSeries.details.id)
        }
    }
}
