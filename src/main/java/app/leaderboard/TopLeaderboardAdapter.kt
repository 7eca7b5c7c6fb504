/*
 * Renders Ranker rows in one of two layouts fixed per adapter by classTopMode: the class-top
 * layout via RankerContextHolder, which also gets ctx and showRankBadge, or the question layout
 * via RankerTimeHolder, which gets ctx. Both flags default to false, so TopLeaderboardAdapter(ctx)
 * shows question rows. The layout id is the view type, and TopRankerDiffCallback matches nothing,
 * so each submitList rebinds every row.
 */
package app.leaderboard

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jaltetia.liveclasspolling.R
import com.dornerio.tbapp.models.liveClassPolling.summary.Ranker
import liveclass.ranker.RankerContextHolder
import liveclass.ranker.RankerTimeHolder

class TopLeaderboardAdapter(
    private val ctx: Context, private val classTopMode: Boolean = false, private val showRankBadge: Boolean = false
) : ListAdapter<Ranker, RecyclerView.ViewHolder>(TopRankerDiffCallback()) {

    /**
     * Every row gets the same type, set by classTopMode alone.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)

        return if (classTopMode) R.layout.item_class_top_leaderboard else R.layout.item_question_leaderboard
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        when (holder) {
            is RankerTimeHolder -> holder.bindRanker(item)
            is RankerContextHolder -> holder.bindRanker(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == R.layout.item_question_leaderboard) {
            RankerTimeHolder(
                DataBindingUtil.inflate(
                    inflater, R.layout.item_question_leaderboard, parent, false
                ), ctx
            )
        } else if (viewType == R.layout.item_class_top_leaderboard) {
            RankerContextHolder(
                DataBindingUtil.inflate(
                    inflater, R.layout.item_class_top_leaderboard, parent, false
                ), ctx, showRankBadge
            )
        } else {
            // Unreachable while getItemViewType yields only the two layout ids; otherwise !!
            // throws a NullPointerException.
            null
        }!!
    }
}
