/*
 * Shows Ranker entries as rows of item_class_level_leaderboard, each bound through a
 * RankerPlainHolder; RankerDiffCallback matches nothing, so every submitted list replaces and
 * rebinds all rows.
 */
package app.leaderboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jaltetia.liveclasspolling.R
import com.dornerio.tbapp.models.liveClassPolling.summary.Ranker
import liveclass.ranker.RankerPlainHolder

class ClassLevelLeaderboardAdapter :
    ListAdapter<Ranker, RecyclerView.ViewHolder>(RankerDiffCallback()) {

    /**
     * The cast holds because onCreateViewHolder builds only RankerPlainHolder and no other view
     * type is declared.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as RankerPlainHolder).bindRanker(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RankerPlainHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_class_level_leaderboard,
                parent,
                false
            )
        )
    }
}
