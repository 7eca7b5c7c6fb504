/*
 * Builds the goal subscription page: a loading spinner, the scrolling plan list and the bottom pay
 * bar. The content and the bottom bar both read plans from GoalSubscriptionViewModel and observe
 * its purchase-subscription and selected-id LiveData, so a change to either redraws both. The
 * content hands the plans to PlansViewModel as predefined products whenever the plan list changes,
 * and runs onContentShown once when first composed. Taps on a PlanCard pass the plan id to
 * setSelectedSubscriptionId, and the bottom bar looks up its plan by getSelectedSubscriptionId.
 */
package goalcomponents

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.checkout.ui.CouponSectionItem
import app.goalpage.GoalSubscriptionViewModel
import app.syrilin.SyriLinSharedViewModel
import com.dornerio.tbapp.models.misc.UIComponent
import com.dornerio.tbapp.models.tb_super.PlansKnowMoreDTO
import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubscription
import plans.PlansViewModel

/** Shown while a goal's plans load. */
@Composable
fun GoalSubscriptionLoading() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/**
 * The goal's plans: the page header, one card per plan (the selected one marked; a tap selects
 * it), an offer's coupon to apply, the coupon row and the plans' "know more" details. Once shown, the plans become
 * the page's predefined products and onContentShown runs (the page then applies a passed coupon
 * and loads dynamic coupons).
 */
@Composable
fun GoalSubscriptionContent(
    header: @Composable () -> Unit,
    components: List<UIComponent>,
    goalViewModel: GoalSubscriptionViewModel,
    plansViewModel: PlansViewModel,
    obreDexLandingViewModel: SyriLinSharedViewModel,
    isDeeplink: Boolean,
    onKnowMore: (PlansKnowMoreDTO) -> Unit,
    onContentShown: () -> Unit,
    onOfferCoupon: (String) -> Unit
) {
    // an applied coupon posts its plan and a selection its id: either redraws the plans as they are then
    goalViewModel.getPurchaseSubscriptionId().observeAsState().value
    // The initial value is the view model's current selection, so the first frame marks that plan
    // before the LiveData emits. Later emissions replace it.
    val selectedId = goalViewModel.subscriptionIdLiveData.observeAsState(goalViewModel.getSelectedSubscriptionId()).value
    // The plans are read straight from the view model on each recomposition. The observed LiveData
    // above are what cause those recompositions.
    val plans = goalViewModel.getSubscriptions2()
    val knowMore = goalViewModel.plansKnowMore.observeAsState().value
    // Keyed on plans, so setPredefinedProducts runs again only when the list changes by equality,
    // not on every selection.
    LaunchedEffect(plans) {
        plansViewModel.setPredefinedProducts(plans)
    }
    // Keyed on Unit, so it runs once while this composable stays in composition. Leaving and
    // coming back runs it again.
    LaunchedEffect(Unit) {
        onContentShown()
    }
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        item { header() }
        // A card is marked only when its id equals selectedId. If selectedId matches no plan, no
        // card is marked.
        items(plans) { plan ->
            PlanCard(plan, plan.id == selectedId, onOfferCoupon) {
                goalViewModel.setSelectedSubscriptionId(plan.id)
            }
        }
        // "Apply coupon" opens the goal's coupon sheet
        item { CouponSectionItem(goalViewModel)(this) }
        // The "Know more" button appears only once plansKnowMore holds a value; while it is null,
        // the item is left out.
        if (knowMore != null) {
            item {
                TextButton(onClick = { onKnowMore(knowMore) }, modifier = Modifier.padding(horizontal = 16.dp)) {
                    Text(text = "Know more")
                }
            }
        }
    }
}

/**
 * One plan's card: title, price, an old price when higher, and an offer-coupon button. Tapping the
 * card or its radio button calls onSelect.
 */
@Composable
private fun PlanCard(
    plan: GoalSubscription,
    selected: Boolean,
    onOfferCoupon: (String) -> Unit,
    onSelect: () -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .clickable(onClick = onSelect),
        border = if (selected) BorderStroke(2.dp, MaterialTheme.colors.primary) else null
    ) {
        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            RadioButton(selected = selected, onClick = onSelect)
            Column(modifier = Modifier.weight(1f)) {
                Text(text = plan.title, style = MaterialTheme.typography.subtitle1)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(text = "₹${plan.cost}", style = MaterialTheme.typography.h6)
                    // The struck-through old price shows only when it is above cost. For example,
                    // cost 999 with oldCost 1499 shows "₹999" and a struck "₹1499"; equal prices
                    // show just one.
                    if (plan.oldCost > plan.cost) {
                        Text(
                            text = "₹${plan.oldCost}",
                            style = MaterialTheme.typography.body2,
                            textDecoration = TextDecoration.LineThrough
                        )
                    }
                }
                // The coupon is copied into a local so the null check below smart-casts it for use
                // inside the click lambda.
                val coupon = plan.coupon
                // The offer button is hidden when the plan has no coupon or its coupon is already
                // applied.
                if (!coupon.isNullOrEmpty() && !plan.couponApplied) {
                    TextButton(onClick = { onOfferCoupon(coupon) }) {
                        Text(text = "Apply $coupon")
                    }
                }
            }
        }
    }
}

/**
 * The page's bottom bar: the selected plan's price and the button that buys it (with EMI when
 * the page was opened for EMI).
 */
@Composable
fun GoalSubscriptionBottomBar(
    goalViewModel: GoalSubscriptionViewModel,
    isEmi: Boolean,
    onProceed: (GoalSubscription, Boolean) -> Unit
) {
    // The value is discarded. Reading it only subscribes the bar, so it recomposes when either
    // LiveData changes and then fetches the plan afresh.
    goalViewModel.getPurchaseSubscriptionId().observeAsState().value
    goalViewModel.subscriptionIdLiveData.observeAsState().value
    // Falls back to the first plan when the selected id matches none. With no plans at all, plan
    // is null: the price text is empty and the button is disabled.
    val plan = goalViewModel.getSubscription(goalViewModel.getSelectedSubscriptionId())
        ?: goalViewModel.getSubscriptions2().firstOrNull()
    Surface(elevation = 8.dp, modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = plan?.let { "₹${it.cost}" } ?: "", style = MaterialTheme.typography.h6)
            // isEmi is passed on unchanged. Here it only switches the button label.
            Button(onClick = { plan?.let { onProceed(it, isEmi) } }, enabled = plan != null) {
                Text(text = if (isEmi) "Pay in EMI" else "Proceed to pay")
            }
        }
    }
}
