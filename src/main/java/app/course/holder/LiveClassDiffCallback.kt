/*
 * Tells DiffUtil how to match and compare items in a list that mixes lesson and module entries.
 * Two items of different kinds, or of any other type, never match, so DiffUtil removes one and
 * inserts the other. Lessons are matched by id. Modules are matched by moduleId together with
 * assignmentStatus, so a status change counts as a different item.
 */
package app.course.holder

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.LessonItemViewType
import com.dornerio.tbapp.models.viewType.ModuleItemViewType

class LiveClassDiffCallback: DiffUtil.ItemCallback<Any>() {

    /**
     * DiffUtil calls areContentsTheSame only for pairs that this method reports as the same item.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when {
            oldItem is LessonItemViewType && newItem is LessonItemViewType -> {
                (oldItem as LessonItemViewType).id == (newItem as LessonItemViewType).id
            }
            oldItem is ModuleItemViewType && newItem is ModuleItemViewType -> {
                // If both modules have no bundle, both sides are null and compare equal, so the
                // two modules count as the same item.
                return (oldItem as ModuleItemViewType).selvoLiaModuleBundle?.moduleId == (newItem as ModuleItemViewType).selvoLiaModuleBundle?.moduleId &&
                        (oldItem as ModuleItemViewType).selvoLiaModuleBundle?.assignmentStatus == (newItem as ModuleItemViewType).selvoLiaModuleBundle?.assignmentStatus
            }
            else -> false
        }
    }

    /**
     * Lessons count as unchanged only when isSeen, tag and lessonResponse are all equal.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when {
            (oldItem is LessonItemViewType) && (newItem is LessonItemViewType) -> {
                ((oldItem as LessonItemViewType).isSeen == (newItem as LessonItemViewType).isSeen)
                        && ((oldItem as LessonItemViewType).tag == (newItem as LessonItemViewType).tag)
                        && ((oldItem as LessonItemViewType).lessonResponse == (newItem as LessonItemViewType).lessonResponse)
            }
            (oldItem is ModuleItemViewType) && (newItem is ModuleItemViewType) -> {
                // The identity fields are checked again, so a pair that differs in them is always
                // reported as changed.
                if ((oldItem as ModuleItemViewType).selvoLiaModuleBundle?.moduleId != (newItem as ModuleItemViewType).selvoLiaModuleBundle?.moduleId ||
                    (oldItem as ModuleItemViewType).selvoLiaModuleBundle?.assignmentStatus != (newItem as ModuleItemViewType).selvoLiaModuleBundle?.assignmentStatus
                ) return false
                // When the new downloadState is 2, the module is reported as changed on every
                // diff, even if nothing else differs, so it is rebound each time.
                if((newItem as ModuleItemViewType).downloadState == 2) return false
                (oldItem as ModuleItemViewType).downloadState == (newItem as ModuleItemViewType).downloadState
                        && (oldItem as ModuleItemViewType).cta == (newItem as ModuleItemViewType).cta
            }
            else -> false
        }
    }

}
