package app.category

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.coursesCategory.Program
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.Lesson

class ProgramLessonDiffCallback : DiffUtil.ItemCallback<Any>() {

    /**
     * Lessons count as the same item when _id matches; Programs when both _id and
     * isSkillCourse match; mixed or other types always match.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is Lesson && newItem is Lesson) {
            return oldItem._id == newItem._id
        } else if (oldItem is Program && newItem is Program) {
            return oldItem._id == newItem._id && (oldItem.isSkillCourse == newItem.isSkillCourse)
        } else {
            true
        }
    }

    /**
     * Contents compare the whole Lesson or Program, so changes to any of its fields rebind
     * the row.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is Lesson && newItem is Lesson) {
            return oldItem == newItem
        } else if (oldItem is Program && newItem is Program) {
            return oldItem == newItem
        } else {
            true
        }
    }
}
