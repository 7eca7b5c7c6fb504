package app.masterclass2

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.masterclassmodule.mcCategory.MCSuperGroup
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.Lesson

/**
 * Diff callback for lists that mix MCSuperGroup and Lesson items. Any other pair of objects is
 * compared only by hashCode.
 */
class MasterclassDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when {
            oldItem is MCSuperGroup && newItem is MCSuperGroup -> oldItem.id == newItem.id
            // Two lessons count as the same item when their _id matches.
            oldItem is Lesson && newItem is Lesson -> oldItem._id == newItem._id
            else -> oldItem.hashCode() == newItem.hashCode()
        }
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when {
            oldItem is MCSuperGroup && newItem is MCSuperGroup -> oldItem == newItem
            // Returns true only when the lessons are equal and their reminderFlag also matches.
            oldItem is Lesson && newItem is Lesson -> oldItem == newItem && oldItem.reminderFlag == newItem.reminderFlag
            else -> oldItem.hashCode() == newItem.hashCode()
        }
    }
}
