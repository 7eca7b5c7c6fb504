/*
 * Shows the goal payment screen in a RecyclerView row by using a bare ComposeView, built with the
 * parent's context, as the item view. bind sets GoalPaymentScreen content for the given purchase
 * state. Its callback hands that same state to the shared view model.
 */
package obredex.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.tb_super.purchase.GoalPurchaseStateData
import supercompose.GoalPaymentScreen
import app.syrilin.SyriLinSharedViewModel
import app.ui.typography.ThemeContent

class GoalPurchaseViewHolder(private val composeView: ComposeView) :
    RecyclerView.ViewHolder(composeView) {

    fun bind(
        goalPurchaseStateData: GoalPurchaseStateData,
        sharedViewModel: SyriLinSharedViewModel
    ) {
        composeView.setContent {
            ThemeContent {
                GoalPaymentScreen(goalPaymentStateData = goalPurchaseStateData) {
                    // Callbacks for a state with no subscription are ignored.
                    if (goalPurchaseStateData.subscription != null) {
                        sharedViewModel.onGoalPurchaseStateSet(goalPurchaseStateData)
                    }
                }
            }
        }
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): GoalPurchaseViewHolder {
            return GoalPurchaseViewHolder(ComposeView(parent.context))
        }
    }
}
