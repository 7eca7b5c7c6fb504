/*
 * Builds the row for one subscription plan, picked by index, as an offer card followed by a 12.dp
 * spacer. Selection and free-trial state are read from the view model on each composition. A click
 * reporting an id other than the selected one first runs post, and every click, repeated or not,
 * then reaches onSelect.
 */
package app.checkout.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dornerio.tbapp.models.tb_super.PostLeadBody
import com.dornerio.tbapp.models.tb_super.goalpage.Goal
import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubscription
import app.coupon.OfferCard
import app.goalpage.GoalSubscriptionViewModel
import app.lead.LeadData
import app.lead.LeadGenerator

class SubscriptionItemsBuilder(
    private val subscriptions: List<GoalSubscription>,
    private val viewModel: GoalSubscriptionViewModel,
    private val showDaysLeft: Boolean,
    private val onSelect: (String?) -> Unit,
    private val flags: Int,
    private val goal: Goal?,
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // index must lie within subscriptions, or the lookup throws.
        val subscription = subscriptions[index]
        val selected = subscription.id == viewModel.selectedSubscriptionId
        val freeTrial = viewModel.isSubscriptionFree(subscription.id)
        // app.coupon's OfferCard: the selected plan is highlighted; its "know more" goes to the
        // view model's plansKnowMore, which the page opens. Picking another plan than the selected
        // one is the product switch. The card has no days-left or next-bill slot.
        OfferCard(
            goalSubscription = subscription,
            isHighlighted = selected,
            isDisabled = false,
            isFree = freeTrial,
            onOfferKnowMoreClick = { viewModel.plansKnowMore.value = it },
            onclick = { id ->
                if (id != viewModel.selectedSubscriptionId) post(subscription)
                onSelect(id)
            },
        )
        Spacer(modifier = Modifier.height(12.dp))
    }

    /**
     * Records a products_switched lead for the goal, using an empty id when goal is null, and
     * gives the same id to postProductsSwitched. It then stores the tapped plan's id as selected,
     * so a later click that reports subscription.id skips this path.
     */
    private fun post(subscription: GoalSubscription) {
        val postLeadBody = PostLeadBody()
        val goalId = goal?.goalId ?: ""
        postLeadBody.action = "products_switched"
        postLeadBody.parentId = goalId
        postLeadBody.type = "goal"
        LeadGenerator.generate(LeadData.PostLeadData(postLeadBody))
        viewModel.postProductsSwitched(goalId)
        viewModel.setSelectedSubscriptionId(subscription.id)
    }
}
