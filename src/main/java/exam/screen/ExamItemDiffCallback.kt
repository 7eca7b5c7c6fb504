/*
 * Tells DiffUtil how to compare the exam adapter's mixed items. Two items count as the same entry
 * whenever both belong to the same one of six listed model classes, and their contents match when
 * equals says so. Items of any other class, or a pair of two different classes, are never the same
 * entry, so DiffUtil treats such a change as a removal plus an insertion.
 */
package exam.screen

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.exam.examEntitiesResponse.TestSeries
import com.dornerio.tbapp.models.exam.examScreen.ViewAllModel
import com.dornerio.tbapp.models.testSeries.explore.TestSeriesExploreSectionTitle
import com.dornerio.tbapp.models.testSeries.explore.ViewAttemptedTestCard
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest
import com.dornerio.tbapp.models.viewType.AttemptedTestSeriesViewType

class ExamItemDiffCallback : DiffUtil.ItemCallback<Any>() {
    /**
     * Identity goes by class alone, so any two section tests match as the same item whatever their
     * fields hold. DiffUtil then relies on areContentsTheSame to decide whether the row is
     * rebound.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        when {
            oldItem is TestSeriesSectionTest && newItem is TestSeriesSectionTest -> true
            oldItem is TestSeries && newItem is TestSeries -> true
            oldItem is AttemptedTestSeriesViewType && newItem is AttemptedTestSeriesViewType -> true
            oldItem is ViewAttemptedTestCard && newItem is ViewAttemptedTestCard -> true
            oldItem is TestSeriesExploreSectionTitle && newItem is TestSeriesExploreSectionTitle -> true
            oldItem is ViewAllModel && newItem is ViewAllModel -> true
            else -> false
        }

    /**
     * This is only reached for pairs that areItemsTheSame accepted. Equality uses each model's
     * equals, which compares fields for data classes and compares references otherwise.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when {
            oldItem is TestSeriesSectionTest && newItem is TestSeriesSectionTest -> oldItem == newItem

            oldItem is TestSeries && newItem is TestSeries -> oldItem == newItem

            oldItem is AttemptedTestSeriesViewType && newItem is AttemptedTestSeriesViewType -> oldItem == newItem

            oldItem is ViewAttemptedTestCard && newItem is ViewAttemptedTestCard -> oldItem == newItem

            oldItem is TestSeriesExploreSectionTitle && newItem is TestSeriesExploreSectionTitle -> oldItem == newItem

            oldItem is ViewAllModel && newItem is ViewAllModel -> oldItem == newItem

            else -> false
        }
    }
}
