/*
 * Tells DiffUtil whether two list items are the same row and whether their shown content changed,
 * for the two item types ExamCategoryAdapter displays.
 */
package ui.testseries

import androidx.recyclerview.widget.DiffUtil

import com.dornerio.tbapp.models.testSeries.enrollNewTestSeries.EnrollNewTestSeriesSectionTitle
import com.dornerio.tbapp.models.testSeries.cylaTix.TestCategoryResponse

class ItemDiffCallback : DiffUtil.ItemCallback<Any>() {
    /**
     * Items match only when both have the same type; a category row is identified by its whole
     * data list, so any change in that list counts as a new row rather than an updated one.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any) = when {
        oldItem is TestCategoryResponse && newItem is TestCategoryResponse -> {
            oldItem.data == newItem.data
        }

        oldItem is EnrollNewTestSeriesSectionTitle && newItem is EnrollNewTestSeriesSectionTitle -> {
            oldItem.title == newItem.title
        }
        else -> false
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = when {
        oldItem is TestCategoryResponse && newItem is TestCategoryResponse -> {
            oldItem.data == newItem.data
        }

        oldItem is EnrollNewTestSeriesSectionTitle && newItem is EnrollNewTestSeriesSectionTitle -> {
            oldItem.title == newItem.title
        }
        else -> false
    }
}
