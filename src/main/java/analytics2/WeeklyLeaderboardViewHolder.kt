/*
 * Shows the weekly leaderboard as Compose content inside a RecyclerView row. The create method
 * inflates the shared Compose-host layout without attaching it. The bind method passes the data,
 * the navigation callbacks and the optional leaderboard actions into WeeklyLeaderboard under
 * ThemeContent, and each bind replaces the previous composition.
 */
package analytics2

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import app.databinding7.ComposeViewBinding2
import app.leaderboard2.WeeklyLeaderboard
import app.ui.typography.ThemeContent

import com.dornerio.tbapp.base_tb_super.R
import com.dornerio.tbapp.models.tb_super.analytics.ui.WeeklyLeaderboardUiData

import dashboard.callbacks.ActionCallbacks
import dashboard.callbacks.LeaderboardActions

/**
 * ViewHolder for the weekly leaderboard section.
 * Inflates item_study_streak.xml and handles data binding.
 */
class WeeklyLeaderboardViewHolder(private val binding: ComposeViewBinding2) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * This reuses the single-ComposeView layout shared with the other Compose-hosted sections.
         */
        private val LAYOUT_ID = R.layout.item_study_streak

        /**
         * Creates a WeeklyLeaderboardViewHolder with a freshly inflated binding
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup): WeeklyLeaderboardViewHolder {
            val binding = DataBindingUtil.inflate<ComposeViewBinding2>(
                inflater,
                getLayoutId(),
                parent,
                false
            )
            return WeeklyLeaderboardViewHolder(binding)
        }

        fun getLayoutId() = LAYOUT_ID
    }

    fun bind(
        data: WeeklyLeaderboardUiData,
        tabNavigationListener: ActionCallbacks,
        leaderboardActions: LeaderboardActions?
    ) {
        binding.composeView.apply {
            // Setting content on each bind keeps recycled rows from showing an earlier item's
            // leaderboard.
            setContent {
                ThemeContent {
                    WeeklyLeaderboard(
                        data,
                        tabNavigationListener,
                        leaderboardActions
                    )
                }
            }
        }
    }
}
