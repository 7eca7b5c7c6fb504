package app.miremex

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.goalpage.GoalSubscriptionViewModel
import app.pass.ui.GoalStatusCard
import app.ui.typography.ThemeContent
import com.dornerio.tbapp.base_pass.R
import pass.databinding.ComposeOnlyBinding

/**
 * The goal-status row of the pass sheet: a GoalStatusCard for the pass in a ComposeView, as
 * PlanViewHolder hosts its plan card. The row's item (GoalStatusItem) carries no data, so the card
 * shows the pass header without benefit rows.
 */
class GoalStatusViewHolder(
    private val binding: ComposeOnlyBinding,
    private val cardListener: GoalSubscriptionViewModel?
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            cardListener: GoalSubscriptionViewModel?
        ): GoalStatusViewHolder {
            val binding: ComposeOnlyBinding = DataBindingUtil.inflate(
                inflater, R.layout.item_super_tbpass_plans, parent, false
            )
            return GoalStatusViewHolder(binding, cardListener)
        }
    }

    fun bind() {
        binding.composeView.setContent {
            ThemeContent {
                GoalStatusCard(
                    modifier = Modifier.fillMaxWidth(),
                    status = emptyList<Boolean>(),
                    goalCount = com.dornerio.tbapp.resource_module.R.drawable.ic_testbook_pass_dark,
                    goalName = "Pass",
                    isSelected = false,
                    onSelect = {}
                )
            }
        }
    }
}
