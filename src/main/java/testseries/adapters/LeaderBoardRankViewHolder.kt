/*
 * Shows one leaderboard row: the rank, the profile picture loaded through ImageUtils with an http
 * prefix ensured, the formatted name and the score. The score is shown as a percentile or as marks
 * out of a total, chosen by totalMarks.
 */
package testseries.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.testseries.binding.UserRankBaseBinding
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.base_test_series_module.R
import com.dornerio.tbapp.models.tests.leaderboard.LeaderBoardRankItem
import app.paging.TextFormatter as NameFormatter

class LeaderBoardRankViewHolder(
    private val context: Context,
    private val binding: UserRankBaseBinding
) : RecyclerView.ViewHolder(binding.root) {


    fun bind(item: LeaderBoardRankItem) {
        binding.rankTv.text = item.rank.toString()
        ImageUtils.loadPlaceholderImage(
            itemView.context,
            binding.userImageIv,
            ImageUtils.ensureHttpPrefix(item.dpUrl)
        )
        binding.userNameTv.text = NameFormatter.format(item.name)
        // A totalMarks of exactly -1.0f marks a percentile score, e.g. marksSecured 92.5 shows
        // "92.5 %ile".
        if(item.totalMarks==-1.0f){
            binding.userMarksTv.text = item.marksSecured.toString() + " %ile"
        }else{
            // The total is truncated by toInt, e.g. 45.0 out of 99.9f shows "45.0/99".
            binding.userMarksTv.text = item.marksSecured.toString()+"/"+item.totalMarks.toInt()
        }

    }

    companion object {
        @LayoutRes
        val layoutId = R.layout.item_leaderboard_rank
        const val PADDING = 8

        fun create(
            context: Context,
            inflater: LayoutInflater,
            parent: ViewGroup
        ): LeaderBoardRankViewHolder {
            val binding = DataBindingUtil.inflate<UserRankBaseBinding>(
                inflater,
                layoutId, parent, false
            )
            // The passed context is stored, but bind reads itemView.context instead.
            return LeaderBoardRankViewHolder(context, binding)
        }
    }
}
