/*
 * Matches Lesson rows by _id and rebinds them when any field differs. Every other pair, even one
 * of two different types, counts as the same item with unchanged contents.
 */
package app.category

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.Lesson

class LessonDiffCallback : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when {
            oldItem is Lesson && newItem is Lesson -> {
                oldItem._id == newItem._id
            }
            else -> true
        }
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when {
            oldItem is Lesson && newItem is Lesson -> {
                // Any changed field, the reminder flag among them, rebinds the lesson's row.
                oldItem == newItem
            }
            else -> true
        }
    }
}
