/*
 * Fills one leaderboard row from a LeaderBoardRankItem against RankRowBinding's views. create
 * inflates the layout with data binding, and bind sets the rank text, loads the avatar through
 * ImageUtils, and shows the formatted name with a score line.
 */
package leaderboard.holders

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.testseries.binding.RankRowBinding
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.base_test_series_module.R
import com.dornerio.tbapp.models.tests.leaderboard.LeaderBoardRankItem
import app.paging.TextFormatter as NameFormatter

class FirstRankViewHolder(
        private val context: Context,
        private val binding: RankRowBinding
        ) : RecyclerView.ViewHolder(binding.root){

    companion object {
        fun getLayoutId() = layoutId
        private val layoutId = R.layout.item_leaderboard_first_item

        fun create(context: Context, inflater: LayoutInflater, parent: ViewGroup): FirstRankViewHolder {
            val binding = DataBindingUtil.inflate<RankRowBinding>(inflater, getLayoutId(), parent, false)
            return FirstRankViewHolder(context, binding)
        }
    }

    fun bind(item: LeaderBoardRankItem){
        binding.rankText.text = item.rank.toString()
        ImageUtils.loadPlaceholderImage(
                itemView.context,
                binding.userImage,
                ImageUtils.ensureHttpPrefix( item.dpUrl )
        )
        binding.userNameText.text = NameFormatter.format(item.name)
        // A total of -1 means the score is a percentile
        if (item.totalMarks == -1.0f) {
            // A percentile score shows only the secured value followed by " %ile", and the %%
            // produces the literal percent sign.
            binding.userMarksText.text = String.format( "%s %%ile",  item.marksSecured )
        } else {
            // Any other score joins marks and total with a slash, and toInt truncates the total,
            // so a total of 100.0 shows as 100.
            binding.userMarksText.text = String.format( "%s/%s", item.marksSecured, item.totalMarks.toInt())
        }
    }
}
