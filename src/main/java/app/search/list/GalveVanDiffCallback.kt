/*
 * Tells the list diff which search entries are the same item and whether their content changed.
 * Both methods use the same per-type key, so any pair judged the same item is also judged
 * unchanged and is never rebound by the diff alone.
 */
package app.search.list

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.coursesCategory.Course
import com.dornerio.tbapp.models.galveVan.components.LandingScreenTitle
import com.dornerio.tbapp.models.galveVan.components.SimpleCard
import com.dornerio.tbapp.models.galveVan.components.SimpleCardWithProgress
import com.dornerio.tbapp.models.testSeries.popularTests.PopularTestSeries
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest

internal class GalveVanDiffCallback : DiffUtil.ItemCallback<Any>() {

    /** Uses [oldItem] + [newItem] to compare identifiers.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Only the key fields are compared, so a change to any other field of a matched item does
        // not trigger a rebind.
        return when {
            oldItem is LandingScreenTitle && newItem is LandingScreenTitle -> {
                oldItem.title == (newItem as LandingScreenTitle).title
            }

            oldItem is SimpleCard && newItem is SimpleCard -> {
                oldItem.title == newItem.title
            }

            oldItem is PopularTestSeries && newItem is PopularTestSeries -> {
                oldItem.id == newItem.id
            }

            oldItem is SimpleCardWithProgress && newItem is SimpleCardWithProgress -> {
                oldItem.id == newItem.id
            }

            oldItem is Course && newItem is Course -> {
                // Enrollment is part of the key: a course whose enrolled flag flips counts as a
                // different item, so its row is removed and reinserted rather than updated.
                oldItem._id == newItem._id && oldItem.enrolled == newItem.enrolled
            }

            oldItem is TestSeriesSectionTest && newItem is TestSeriesSectionTest -> {
                oldItem.id == newItem.id
            }

            else -> {
                // Pairs of different types, or of types with no branch, are never equal, so such
                // entries are rebuilt on every list update.
                false
            }
        }
    }

    /** Uses [oldItem] + [newItem] to compare their ids + other identifiers.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when {
            // Titles are the key for title and simple-card entries, so two entries with equal
            // titles are treated as one item.
            oldItem is LandingScreenTitle && newItem is LandingScreenTitle -> {
                oldItem.title == (newItem as LandingScreenTitle).title
            }

            oldItem is SimpleCard && newItem is SimpleCard -> {
                oldItem.title == newItem.title
            }

            oldItem is PopularTestSeries && newItem is PopularTestSeries -> {
                oldItem.id == newItem.id
            }

            oldItem is SimpleCardWithProgress && newItem is SimpleCardWithProgress -> {
                oldItem.id == newItem.id
            }

            oldItem is Course && newItem is Course -> {
                oldItem._id == newItem._id && oldItem.enrolled == newItem.enrolled
            }

            oldItem is TestSeriesSectionTest && newItem is TestSeriesSectionTest -> {
                oldItem.id == newItem.id
            }

            else -> {
                false
            }
        }
    }
}
