/*
 * Shows leaderboard rows in a RecyclerView, with ListAdapter diffing them through
 * ClassLeaderboardDiffCallback. Items that are ClassLeaderboardItemDetails get the leaderboard
 * layout as their view type, and a matching LeaderboardViewHolder is created and bound for them.
 * Every other item gets view type 0.
 */
package app.dashboard.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dornerio.tbapp.models.selvoLia.selectDashboard.ClassLeaderboardItemDetails

import app.dashboard.leaderboard.LeaderboardViewHolder
import dashboard.adapters.ClassLeaderboardDiffCallback

class LeaderboardAdapter : ListAdapter<Any,RecyclerView.ViewHolder>(ClassLeaderboardDiffCallback()){

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        // The layout resource doubles as the view type, which is the value onCreateViewHolder
        // matches on.
        return  if(getItem(position) is ClassLeaderboardItemDetails)
            LeaderboardViewHolder.getLayoutRes()
        else
            0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Holders of any other class are left unbound.
        when(holder){
            is LeaderboardViewHolder -> {
                holder.bindItem(item as ClassLeaderboardItemDetails)
            }
        }
    }

    /**
     * The list must hold only ClassLeaderboardItemDetails, because view type 0 reaches the null
     * branch and the !! then throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return  with(LayoutInflater.from(parent.context)) {
            when (viewType) {
                LeaderboardViewHolder.getLayoutRes() -> {
                    LeaderboardViewHolder.create(this, parent)
                }
                else -> {
                    null
                }
            }!!
        }
    }
}
