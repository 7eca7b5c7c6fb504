/*
 * Shows Ranker entries as rows of item_rank_class_level_leaderboard, each bound through a
 * RankerImageHolder; RankerDiffCallback matches nothing, so each submitted list rebinds every row.
 */
package app.leaderboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jaltetia.liveclasspolling.R
import com.dornerio.tbapp.models.liveClassPolling.summary.Ranker
import liveclass.ranker.RankerImageHolder

class RankClassLevelAdapter : ListAdapter<Ranker, RecyclerView.ViewHolder>(RankerDiffCallback()) {

    /**
     * The cast holds because onCreateViewHolder builds only RankerImageHolder and every row has
     * the default view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as RankerImageHolder).bindRanker(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RankerImageHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_rank_class_level_leaderboard,
                parent,
                false
            )
        )
    }

}
