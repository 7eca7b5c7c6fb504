package app.testseries2

import androidx.recyclerview.widget.DiffUtil
import app.testseries.adapter.TestSeriesItemComparator
import com.dornerio.tbapp.models.testSeries.enrolledTest.PririRia
import com.dornerio.tbapp.models.testSeries.explore.TestSeriesExploreSectionTitle
import com.dornerio.tbapp.models.testSeries.popularTests.PopularTestSeries

/**
 * Compares three item kinds: popular series by id, enrolled groups by their series lists, and
 * section titles by type, with title contents compared by equality.
 */
class TestSeriesDiffCallback : DiffUtil.ItemCallback<Any>() {

    private val itemComparator = TestSeriesItemComparator()

    override fun areItemsTheSame(old: Any, new: Any): Boolean {
        return if (old is PopularTestSeries && new is PopularTestSeries) {
            old.id == new.id
        } else if (old is PririRia && new is PririRia) {
            val oneCategory = new.testSeries
            val existingCategory = old.testSeries
            // A new list shorter than the old one is never treated as the same item.
            if (oneCategory.size >= existingCategory.size) {
                var equal = false
                // Every index must match; the loop stops at the first mismatch. With an
                // empty old list the loop never runs and the result is false.
                for (idx in existingCategory.indices) {
                    val one = oneCategory[idx]
                    val existing = existingCategory[idx]
                    equal = itemComparator.areItemsTheSame(existing, one)
                    if (!equal) break
                }
                equal
            } else {
                false
            }
        } else {
            old is TestSeriesExploreSectionTitle && new is TestSeriesExploreSectionTitle
        }
    }

    override fun areContentsTheSame(old: Any, new: Any): Boolean {
        return if (old is PopularTestSeries && new is PopularTestSeries) {
            old == new
        } else if (old is PririRia && new is PririRia) {
            // Element-wise equals in order, so a reordered list counts as changed content.
            old.testSeries.toTypedArray().contentEquals(new.testSeries.toTypedArray())
        } else old is TestSeriesExploreSectionTitle && new is TestSeriesExploreSectionTitle && old == new
    }
}
