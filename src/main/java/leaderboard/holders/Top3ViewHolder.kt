/*
 * Renders the top leaderboard entries of a LeaderBoardTop3Item as one card with three slots.
 * create inflates the card through data binding. bind first hides every slot with hideRankViews,
 * then walks the entry list and fills the slot picked by each index with avatar, formatted name,
 * score and rank before making it visible. This hide-then-reveal order keeps slot visibility
 * matched to the current list.
 */
package leaderboard.holders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.testseries.binding.NetworkCardBinding
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.base_test_series_module.R
import com.dornerio.tbapp.models.tests.leaderboard.LeaderBoardTop3Item
import app.paging.TextFormatter as NameFormatter

class Top3ViewHolder(
        private val context: Context,
        private val binding: NetworkCardBinding
        ) : RecyclerView.ViewHolder(binding.root){

    companion object {
        fun getLayoutId() = layoutId
        private val layoutId = R.layout.item_top3_leaderboard

        fun create(context: Context, inflater: LayoutInflater, parent: ViewGroup): Top3ViewHolder {
            val binding = DataBindingUtil.inflate<NetworkCardBinding>(inflater, getLayoutId(), parent, false)
            return Top3ViewHolder(context, binding)
        }
    }

    /**
     * Holders are recycled, so without this step a new item with one entry would still show the
     * second and third slots from a previous item that had three.
     */
    private fun hideRankViews(){
        binding.layoutFirst.visibility = View.GONE
        binding.layoutSecond.visibility = View.GONE
        binding.layoutThird.visibility = View.GONE
    }

    fun bind(item: LeaderBoardTop3Item){
        hideRankViews()
        // An empty list leaves all three slots hidden. Index 0 maps to the first slot, 1 to the
        // second, and every higher index to the third, so with five entries the third slot ends up
        // showing the fifth.
        for( index in 0 until item.list.size ){
            when {
                index == 0 -> {
                    val firstItem = item.list[index]
                    ImageUtils.loadPlaceholderImage(
                            itemView.context,
                            binding.imageFirst,
                            ImageUtils.ensureHttpPrefix( firstItem.dpUrl )
                    )
                    // Podium names are title-cased the same way as the single rank rows.
                    binding.priceFirst.text = NameFormatter.format(firstItem.name)
                    if (firstItem.totalMarks == -1.0f) {
                        binding.subtitleFirst.text = String.format( "%s %%ile", firstItem.marksSecured)
                    } else {
                        // The single rank rows pass the total through toInt, but here it is passed
                        // as a float and keeps its decimal, so a total of 50 prints as 50.0.
                        binding.subtitleFirst.text = String.format( "%s/%s", firstItem.marksSecured, firstItem.totalMarks )
                    }
                    // The rank number goes into the title view, and the name went into the price
                    // view above.
                    binding.titleFirst.text = firstItem.rank.toString()
                    binding.layoutFirst.visibility = View.VISIBLE
                }
                index == 1 -> {
                    val secondItem = item.list[index]
                    ImageUtils.loadPlaceholderImage(
                            itemView.context,
                            binding.imageSecond,
                            ImageUtils.ensureHttpPrefix( secondItem.dpUrl )
                    )
                    binding.priceSecond.text = NameFormatter.format(secondItem.name)
                    // This uses the same -1 percentile marker as the first slot.
                    if (secondItem.totalMarks == -1.0f) {
                        binding.subtitleSecond.text = String.format( "%s %%ile", secondItem.marksSecured )
                    } else {
                        binding.subtitleSecond.text = String.format( "%s/%s", secondItem.marksSecured, secondItem.totalMarks )
                    }
                    binding.titleSecond.text = secondItem.rank.toString()
                    binding.layoutSecond.visibility = View.VISIBLE
                }
                else -> {
                    val thirdItem = item.list[index]
                    ImageUtils.loadPlaceholderImage(
                            itemView.context,
                            binding.imageThird,
                            ImageUtils.ensureHttpPrefix( thirdItem.dpUrl )
                    )
                    binding.priceThird.text = NameFormatter.format(thirdItem.name)
                    if (thirdItem.totalMarks == -1.0f) {
                        binding.subtitleThird.text = String.format( "%s %%ile", thirdItem.marksSecured )
                    } else {
                        binding.subtitleThird.text = String.format( "%s/%s", thirdItem.marksSecured, thirdItem.totalMarks )
                    }
                    binding.titleThird.text = thirdItem.rank.toString()
                    binding.layoutThird.visibility = View.VISIBLE
                }
            }
        }
    }
}
