/*
 * Lets ListAdapter diff notification lists. Two Result entries are the same item when their ids
 * match, and unchanged when equals holds; any pair in which either entry is not a Result counts as
 * different and gets rebound.
 */
package notification

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.notification.Result

class NotificationDiffCallback : DiffUtil.ItemCallback<Any>() {

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is Result && newItem is Result)
            oldItem.equals(newItem)
        else false
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is Result && newItem is Result)
            return (oldItem.id == newItem.id)
        else false
    }

}
