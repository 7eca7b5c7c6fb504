package app.search.ui2

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.common.Target

class TargetDiffCallback: DiffUtil.ItemCallback<Any>() {

    /**
     * Items that are not both Target are never treated as the same item.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when {
            oldItem is Target && newItem is Target -> {
                oldItem._id == newItem._id
            }
            else -> {
               return false
            }
        }
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when {
            oldItem is Target && newItem is Target -> {
                // Contents count as equal only when the targets themselves are equal, so a changed
                // title or logo with the same id is redrawn.
                oldItem == newItem
            }
            else -> false
        }
    }

}
