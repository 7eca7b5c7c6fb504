/*
 * Both checks return false, so DiffUtil treats every old Ranker as removed and every new one as
 * inserted on each list update.
 */
package app.leaderboard

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.liveClassPolling.summary.Ranker

class RankerDiffCallback : DiffUtil.ItemCallback<Ranker>() {
    override fun areItemsTheSame(oldItem: Ranker, newItem: Ranker): Boolean {
        return false
    }

    override fun areContentsTheSame(oldItem: Ranker, newItem: Ranker): Boolean {
        return false
    }

}
