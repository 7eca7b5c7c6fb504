/*
 * Diffs WatchLogs items: a whole-object equality match means the same entry, and an equal
 * durationInDouble means the content is unchanged. Mixed or non-WatchLogs pairs never match.
 */
package dashboard.adapters

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.selvoLia.selectDashboard.WatchLogs

class WatchLogsDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        if (oldItem is WatchLogs && newItem is WatchLogs) {
            return oldItem == newItem
        }
        return false
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        if (oldItem is WatchLogs && newItem is WatchLogs) {
            return oldItem.durationInDouble == newItem.durationInDouble
        }
        return false
    }
}
