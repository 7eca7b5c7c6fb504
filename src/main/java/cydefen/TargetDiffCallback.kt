package cydefen

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.common.pyp.Target
import com.dornerio.tbapp.models.students.StudentTarget

/**
 * Items are typed Any so one list can hold Target and StudentTarget; mixed pairs never match.
 */
class TargetDiffCallback : DiffUtil.ItemCallback<Any>(){
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is Target && newItem is Target) {
            oldItem.id == newItem.id
        } else if (oldItem is StudentTarget && newItem is StudentTarget) {
            oldItem.id == newItem.id
        } else false
    }

    /**
     * Contents compare the whole target, so a changed title or logo with the same id rebinds the
     * row.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is Target && newItem is Target) {
            oldItem == newItem
        } else if (oldItem is StudentTarget && newItem is StudentTarget) {
            oldItem == newItem
        } else false
    }
}
