/*
 * Inflates the leaderboard attempt-info row and shows the item's display text in it.
 */
package analysis.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.testseries.binding.AbstractInfoBinding
import com.dornerio.tbapp.base_test_series_module.R
import com.dornerio.tbapp.models.tests.analysis2.LeaderboardAttemptInfoData

class LeaderboardAttemptInfoViewHolder(
    private val binding: AbstractInfoBinding
): RecyclerView.ViewHolder(binding.root) {
    companion object {

        val layoutId = R.layout.item_leaderboard_attempt_info

        /**
         * Inflates without attaching to the parent, because RecyclerView attaches holder views
         * itself.
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup): LeaderboardAttemptInfoViewHolder {
            val binding: AbstractInfoBinding = DataBindingUtil
                .inflate(inflater, layoutId, parent, false)
            return LeaderboardAttemptInfoViewHolder(binding)
        }

    }

    /**
     * Only the text is set, and it is set on every bind, so a recycled holder never keeps the
     * previous item's text.
     */
    fun bind(item: LeaderboardAttemptInfoData) {
        binding.infoText.text = item.displayText
    }
}
