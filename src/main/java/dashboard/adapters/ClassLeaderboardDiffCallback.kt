/*
 * Compares leaderboard entries for list diffing: only two ClassLeaderboardItemDetails can match,
 * with whole-object equality deciding identity and matching sid deciding unchanged content.
 */
package dashboard.adapters

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.selvoLia.selectDashboard.ClassLeaderboardItemDetails

class ClassLeaderboardDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        if (oldItem is ClassLeaderboardItemDetails && newItem is ClassLeaderboardItemDetails) {
            return oldItem == newItem
        }
        // Any pair with a non-leaderboard item on either side counts as different.
        return false
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        if (oldItem is ClassLeaderboardItemDetails && newItem is ClassLeaderboardItemDetails) {
            return oldItem.sid == newItem.sid
        }
        return false
    }
}
