/*
 * Shows one goal card in a RecyclerView by hosting Compose content inside a data-bound layout.
 * create inflates the layout that getLayoutId returns, and bind sets the ComposeView's content to
 * a ComboGoalsCard inside AppTheme. The card receives the goal, its subscription state as the
 * selected flag, the subtitle, the screen name and the holder's layout position.
 */
package goalselection.landing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding7.ComposeHolderBinding
import app.zalmeren.ComboGoalsCard
import app.ui.typography.AppTheme
import com.dornerio.tbapp.base_tb_super.R
import com.dornerio.tbapp.models.tb_super.goalSelection.GoalCard

class GoalPreLandingViewHolder(private val binding: ComposeHolderBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        private val LAYOUT_ID = R.layout.layout_pre_super_landing_goals

        fun getLayoutId() = LAYOUT_ID

        fun create(inflater: LayoutInflater, parent: ViewGroup): GoalPreLandingViewHolder {
            val binding: ComposeHolderBinding =
                    DataBindingUtil.inflate(inflater, getLayoutId(), parent, false)

            return GoalPreLandingViewHolder(binding)
        }
    }

    /**
     * Each bind replaces the ComposeView's content, the card gets an empty click lambda, and
     * subtitle is an empty string when the caller omits it.
     */
    fun bind(goalsResponseData: GoalCard, screenName: String, subtitle: String? = "") {
        binding.composeView.setContent {
            AppTheme {
                val isSelected = goalsResponseData.isSubscribed
                ComboGoalsCard(
                        goalsResponseData,
                        false,
                        isSelected,
                        true,
                        false,
                        subtitle,
                        screenName,
                        layoutPosition
                ) {}
            }
        }
    }
}
