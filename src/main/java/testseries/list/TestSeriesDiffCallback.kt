/*
 * Tells RecyclerView's DiffUtil how to match list items of several model types. Only
 * AttemptedTestSeriesViewType and PopularTestSeries items are matched by id. Every other pair
 * counts as the same item, even when the two types differ. Contents never count as equal, so each
 * matched item is rebound on every update.
 */
package testseries.list

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.exam.examEntitiesResponse.TestSeries
import com.dornerio.tbapp.models.testSeries.popularTests.PopularTestSeries
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest
import com.dornerio.tbapp.models.viewType.AttemptedTestSeriesViewType

class TestSeriesDiffCallback : DiffUtil.ItemCallback<Any>() {

    /**
     * If a list is reordered, TestSeriesSectionTest and TestSeries pairs still match by type
     * alone, so these moves are not detected as moves.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when {
        oldItem is TestSeriesSectionTest && newItem is TestSeriesSectionTest -> true
        oldItem is TestSeries && newItem is TestSeries -> true
        oldItem is AttemptedTestSeriesViewType && newItem is AttemptedTestSeriesViewType -> {
            // Attempted items match when the ids under testSeries.details are equal.
            oldItem.testSeries.details.id == newItem.testSeries.details.id
        }
        oldItem is PopularTestSeries && newItem is PopularTestSeries -> {
            oldItem.id == newItem.id
        }
        else -> true
    }

    /**
     * Every branch returns false, so DiffUtil reports a change for each item it matched.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = when {
        oldItem is TestSeriesSectionTest && newItem is TestSeriesSectionTest -> false
        oldItem is TestSeries && newItem is TestSeries -> false
        oldItem is AttemptedTestSeriesViewType && newItem is AttemptedTestSeriesViewType -> false
        oldItem is PopularTestSeries && newItem is PopularTestSeries -> false
        else -> false
    }
}
