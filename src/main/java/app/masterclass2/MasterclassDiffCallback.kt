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
            // Two lessons count as the same item when either their reminderFlag or their _id
            // matches, so lessons with different ids but equal flags are treated as one item.
            oldItem is Lesson && newItem is Lesson -> oldItem.reminderFlag == newItem.reminderFlag || oldItem._id == newItem._id
            else -> oldItem.hashCode() == newItem.hashCode()
        }
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when {
            oldItem is MCSuperGroup && newItem is MCSuperGroup -> oldItem == newItem
            // Returns false only when the lessons are unequal and their reminderFlag also differs.
            // Unequal lessons that share a flag count as unchanged.
            oldItem is Lesson && newItem is Lesson -> !(oldItem != newItem && oldItem.reminderFlag != newItem.reminderFlag)
            else -> oldItem.hashCode() == newItem.hashCode()
        }
    }
}
