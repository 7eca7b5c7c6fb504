/*
 * Renders Ranker rows in one of two layouts fixed per adapter by classTopMode. The class-top
 * layout is bound by RankerContextAltHolder, which also gets ctx and showRankBadge; the question
 * layout is bound by RankerTimeHolder, which gets ctx. The layout id serves as the view type,
 * onCreateViewHolder inflates that layout with data binding, and onBindViewHolder hands the item
 * to whichever holder it receives. TopRankerDiffCallback matches nothing, so each submitList
 * rebinds every row.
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
import liveclass.ranker.RankerContextAltHolder
import liveclass.ranker.RankerTimeHolder

class LeaderboardAdapter(
    private val ctx: Context,
    private val classTopMode: Boolean,
    private val showRankBadge: Boolean
) :
    ListAdapter<Ranker, RecyclerView.ViewHolder>(TopRankerDiffCallback()) {

    /**
     * The type depends only on classTopMode, never on the item, so every row shares one type.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)

        return if (classTopMode) R.layout.item_rank_class_top_leaderboard else R.layout.item_question_leaderboard
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is RankerTimeHolder -> holder.bindRanker(item)
            is RankerContextAltHolder -> holder.bindRanker(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == R.layout.item_question_leaderboard) {
            RankerTimeHolder(
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.item_question_leaderboard,
                    parent,
                    false
                ), ctx
            )
        } else if (viewType == R.layout.item_rank_class_top_leaderboard) {
            RankerContextAltHolder(
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.item_rank_class_top_leaderboard,
                    parent,
                    false
                ), ctx, showRankBadge
            )
        } else {
            // Not reached while getItemViewType returns only the two layout ids; if it were, the
            // !! would throw a NullPointerException.
            null
        }!!
    }
}
