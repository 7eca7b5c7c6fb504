/*
 * Neither items nor contents ever match, so every list update removes all old Ranker rows and
 * inserts and rebinds all new ones.
 */
package app.leaderboard

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.liveClassPolling.summary.Ranker

class TopRankerDiffCallback : DiffUtil.ItemCallback<Ranker>() {
    override fun areContentsTheSame(oldItem: Ranker, newItem: Ranker): Boolean {
        return false
    }

    override fun areItemsTheSame(oldItem: Ranker, newItem: Ranker): Boolean {
        return false
    }

}
