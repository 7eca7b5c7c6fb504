/*
 * Tells ListAdapter which old and new dashboard rows are the same item and whether a matched row
 * must be rebound. Module items are matched by the moduleId of their bundle, then compared on
 * download state, start flag and a fixed set of fields. Rating and completed items always match an
 * item of their own class and count as unchanged. Any other pairing, including items of different
 * classes, is neither the same item nor the same content.
 */
package app.dashboard4

import androidx.recyclerview.widget.DiffUtil

import com.dornerio.tbapp.models.course.lesson.LessonCompletedItem
import com.dornerio.tbapp.models.course.lesson.LessonRatingItem
import com.dornerio.tbapp.models.viewType.ModuleItemViewType

class ModuleDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        if (oldItem is ModuleItemViewType && newItem is ModuleItemViewType) {
            val oB = oldItem.selvoLiaModuleBundle
            val nB = newItem.selvoLiaModuleBundle
            // When both bundles are null, each side reads null, so two module items without a
            // bundle count as the same row.
            return oB?.moduleId == nB?.moduleId
        }
        if (oldItem is LessonRatingItem && newItem is LessonRatingItem) {
            return true
        }
        if (oldItem is LessonCompletedItem && newItem is LessonCompletedItem) {
            return true
        }
        return false
    }

    /**
     * DiffUtil calls this only for pairs that areItemsTheSame accepted; false makes it dispatch a
     * change for that position. So a module item whose new download state is 2 is rebound on every
     * list submission.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        if (oldItem is ModuleItemViewType && newItem is ModuleItemViewType) {
            val oB = oldItem.selvoLiaModuleBundle
            val nB = newItem.selvoLiaModuleBundle
            if (oB?.moduleId != nB?.moduleId) return false

            // A changed download state, or download state 2, always counts as a change
            if (newItem.downloadState != oldItem.downloadState ||
                newItem.downloadState == 2
            ) return false

            // Items that are both about to start are treated as unchanged
            if (oldItem.shouldStart && newItem.shouldStart) return true

            // draroTo is compared whole and also by correct and incorrect, so a change to
            // either count is caught even if its equals ignores them.
            return (
                oB?.isPremium == nB?.isPremium &&
                    oldItem.cta == newItem.cta &&
                    oldItem.isActive == newItem.isActive &&
                    oB?.isActive == nB?.isActive &&
                    oldItem.isSeen == newItem.isSeen &&
                    oldItem.draroTo == newItem.draroTo &&
                    oldItem.draroTo?.correct == newItem.draroTo?.correct &&
                    oldItem.draroTo?.incorrect == newItem.draroTo?.incorrect &&
                    oldItem.tag == newItem.tag &&
                    oldItem.shouldStart == newItem.shouldStart
                )
        }
        if (oldItem is LessonRatingItem && newItem is LessonRatingItem) {
            return true
        }
        if (oldItem is LessonCompletedItem && newItem is LessonCompletedItem) {
            return true
        }
        return false
    }
}
