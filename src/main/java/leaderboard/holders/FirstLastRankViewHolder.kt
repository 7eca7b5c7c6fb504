/*
 * Renders one LeaderBoardRankItem as a leaderboard row. create inflates the row layout through
 * data binding without attaching it, which leaves attaching to RecyclerView. bind writes the rank,
 * the avatar image, the formatted name and a score line into the bound views.
 */
package leaderboard.holders

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.testseries.binding.SimpleRowBinding
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.base_test_series_module.R
import com.dornerio.tbapp.models.tests.leaderboard.LeaderBoardRankItem
import app.paging.TextFormatter as NameFormatter

class FirstLastRankViewHolder(
        private val context: Context,
        private val binding: SimpleRowBinding
        ): RecyclerView.ViewHolder(binding.root){

    companion object {
        fun getLayoutId() = layoutId
        private val layoutId = R.layout.item_leaderboard_first_last_item

        fun create(context: Context, inflater: LayoutInflater, parent: ViewGroup): FirstLastRankViewHolder {
            val binding = DataBindingUtil.inflate<SimpleRowBinding>(inflater, getLayoutId(), parent, false)
            return FirstLastRankViewHolder(context, binding)
        }
    }

    fun bind(item: LeaderBoardRankItem){
        binding.labelText.text = item.rank.toString()
        ImageUtils.loadPlaceholderImage(
                itemView.context,
                binding.iconImage,
                ImageUtils.ensureHttpPrefix( item.dpUrl )
        )
        binding.subtitleText.text = NameFormatter.format(item.name)
        // A total of -1 means the score is a percentile
        if (item.totalMarks == -1.0f) {
            // The percent sign is doubled because String.format reads a single one as a format
            // specifier, so a score of 93.4 reads "93.4 %ile".
            binding.valueText.text = String.format( "%s %%ile",  item.marksSecured )
        } else {
            // toInt cuts the total to a whole number, so a total of 120.0 prints as 120 after the
            // slash.
            binding.valueText.text = String.format( "%s/%s", item.marksSecured, item.totalMarks.toInt())
        }
    }
}
