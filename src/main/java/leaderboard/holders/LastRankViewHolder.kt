/*
 * Binds a LeaderBoardRankItem into the RankBindingBase row views. create inflates
 * item_leaderboard_last_item without attaching it to the parent. bind writes rank, avatar, name
 * and score in that order and overwrites each view it uses, so a recycled holder keeps nothing
 * from its previous item.
 */
package leaderboard.holders

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.testseries.binding.RankBindingBase
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.base_test_series_module.R
import com.dornerio.tbapp.models.tests.leaderboard.LeaderBoardRankItem
import app.paging.TextFormatter as NameFormatter

class LastRankViewHolder(
        private val context: Context,
        private val binding: RankBindingBase
        ) : RecyclerView.ViewHolder(binding.root){

    companion object {
        fun getLayoutId() = layoutId
        private val layoutId = R.layout.item_leaderboard_last_item

        fun create(context: Context, inflater: LayoutInflater, parent: ViewGroup): LastRankViewHolder {
            val binding = DataBindingUtil.inflate<RankBindingBase>(inflater, getLayoutId(), parent, false)
            return LastRankViewHolder(context, binding)
        }
    }

    fun bind(item: LeaderBoardRankItem){
        binding.rankTv.text = item.rank.toString()
        ImageUtils.loadPlaceholderImage(
                itemView.context,
                binding.userImage,
                ImageUtils.ensureHttpPrefix( item.dpUrl )
        )
        binding.userNameTv.text = NameFormatter.format(item.name)
        // A total of -1 means the score is a percentile
        if (item.totalMarks == -1.0f) {
            // A percentile score leaves out the total entirely, as in "78.2 %ile".
            binding.userMarksTv.text = String.format( "%s %%ile", item.marksSecured )
        } else {
            // A regular score shows marks over the whole-number total, and toInt drops any
            // fraction, so a total of 75.5 prints as 75.
            binding.userMarksTv.text = String.format( "%s/%s", item.marksSecured , item.totalMarks.toInt())
        }
    }
}
