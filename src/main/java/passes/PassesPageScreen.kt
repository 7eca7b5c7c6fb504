/*
 * Renders the combined pass page from CombinedPassViewModel and reports user actions through
 * callbacks. productType decides which product is shown. isTalneVikShown and selectedPass read it
 * together with the view model's pass lists and recommended ids, so the tabs, the plan list and
 * the bottom bar agree on the shown list and the picked pass. Tapping a plan writes its id back
 * into the recommended id that selectedPass reads for that product. Switching tabs only sets
 * productType, and a LaunchedEffect asks for that product's details once its plans are present.
 */
package passes

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.passes.ui.CombinedPassViewModel
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.models.pageScreen.PassesPageData
import com.dornerio.tbapp.models.passes.TBPass

/** Whether the combined page shows the pass pro plans ("talneVik") rather than the pass plans. */
internal fun CombinedPassViewModel.isTalneVikShown(): Boolean = productType.value == "talneVik"

/**
 * The pass the page has picked for the shown product: the recommended id the view model keeps for
 * that list (the pass-pro list writes recommendedGlobalPassId, the pass-page list
 * recommendedTalneVikId), else the first pass.
 */
internal fun CombinedPassViewModel.selectedPass(): TBPass? {
    val passes = if (isTalneVikShown()) talneVikPasses else passPagePasses
    // Each product's list is paired with the id its tab's onSelect writes, so a pick in one tab
    // never changes the pick in the other.
    val selectedId = if (isTalneVikShown()) recommendedGlobalPassId else recommendedTalneVikId
    // For example, plans [A, B, C] with recommended id B give B, and an id that matches none gives
    // A. An empty list gives null, so no card is marked and the bottom bar shows nothing.
    return passes.find { it._id == selectedId } ?: passes.firstOrNull()
}

/**
 * The combined pass page: a tab per product (Pass Pro, Pass), the page title, the plans of the shown
 * product (tap one to pick it, a button on the picked one to buy it) and its coupons. Once a product's
 * plans are loaded, the matching details callback loads its coupons.
 */
@Composable
fun PassesPageScreen(
    modifier: Modifier,
    combinedPassViewModel: CombinedPassViewModel,
    pageData: PassesPageData?,
    viewGlobalPassDetails: () -> Unit,
    viewEdTechPlanDetails: () -> Unit,
    applyTalneVikCoupon: (String) -> Unit,
    applyGlobalPassCoupon: (String) -> Unit,
    onComparisonEvent: (String, String) -> Unit,
    onGrabOfferNowClicked: (TBPass) -> Unit,
) {
    // Observing productType recomposes the screen on a tab switch; the value also keys the effect
    // below.
    val productType = combinedPassViewModel.productType.observeAsState().value
    val talneVikShown = combinedPassViewModel.isTalneVikShown()
    val passes = if (talneVikShown) combinedPassViewModel.talneVikPasses else combinedPassViewModel.passPagePasses
    val coupons = if (talneVikShown) combinedPassViewModel.talneVikCoupons else combinedPassViewModel.passPageCoupons
    val selected = combinedPassViewModel.selectedPass()

    // Keyed on the product and on whether its list is empty, the effect runs on each switch and
    // again when an empty list fills, but not on every recomposition. An empty list skips the
    // details call.
    LaunchedEffect(productType, passes.isEmpty()) {
        if (passes.isNotEmpty()) {
            if (talneVikShown) viewGlobalPassDetails() else viewEdTechPlanDetails()
        }
    }

    Column(modifier = modifier.fillMaxSize()) {
        // Index 0 is the Pass Pro tab and 1 the Pass tab, in the order they are declared below.
        // Any productType other than talneVik, including none yet, shows the Pass tab.
        TabRow(selectedTabIndex = if (talneVikShown) 0 else 1) {
            // Each tab logs a comparison event before it switches the product.
            Tab(
                selected = talneVikShown,
                onClick = {
                    onComparisonEvent("TalneVikSelected", "tabSwitched")
                    combinedPassViewModel.setProductType("talneVik")
                },
                text = { Text(stringResource(R.string.pass_pro)) },
            )
            Tab(
                selected = !talneVikShown,
                onClick = {
                    onComparisonEvent("PassSelected", "tabSwitched")
                    combinedPassViewModel.setProductType("passPage")
                },
                text = { Text(stringResource(R.string.dash_title_pass)) },
            )
        }
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            pageData?.title?.let { title ->
                item {
                    Text(title, style = MaterialTheme.typography.h6, modifier = Modifier.padding(16.dp))
                }
            }
            // Keys must be unique within the list, because LazyColumn rejects duplicates; a pass
            // without an id falls back to its hash code.
            items(passes, key = { it._id ?: it.hashCode().toString() }) { pass ->
                PassPlanCard(
                    pass = pass,
                    isSelected = pass._id == selected?._id,
                    onSelect = {
                        if (talneVikShown) {
                            combinedPassViewModel.recommendedGlobalPassId = pass._id
                        } else {
                            combinedPassViewModel.recommendedTalneVikId = pass._id
                        }
                    },
                    onGrabOfferNowClicked = onGrabOfferNowClicked,
                )
            }
            // The offers header and its rows appear only when the shown product has coupons.
            if (coupons.isNotEmpty()) {
                item {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(stringResource(R.string.offer_for_you), style = MaterialTheme.typography.subtitle1, modifier = Modifier.weight(1f))
                        TextButton(onClick = { combinedPassViewModel.triggerCouponEvent() }) { Text(stringResource(R.string.view_all)) }
                    }
                }
                items(coupons, key = { it.id }) { coupon ->
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(coupon.code, modifier = Modifier.weight(1f))
                        // The coupon goes to the callback of the shown product: pass pro coupons
                        // to applyTalneVikCoupon, pass page ones to applyGlobalPassCoupon.
                        TextButton(onClick = {
                            if (talneVikShown) applyTalneVikCoupon(coupon.code) else applyGlobalPassCoupon(coupon.code)
                        }) { Text(stringResource(R.string.apply)) }
                    }
                }
            }
        }
    }
}

/**
 * One plan row. A tap anywhere calls onSelect, and only the picked plan is raised to 8dp and shows
 * the buy button. The old price shows struck out only when it is above the price.
 */
@Composable
private fun PassPlanCard(
    pass: TBPass,
    isSelected: Boolean,
    onSelect: () -> Unit,
    onGrabOfferNowClicked: (TBPass) -> Unit,
) {
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).clickable(onClick = onSelect),
        elevation = if (isSelected) 8.dp else 1.dp,
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(pass.title.orEmpty(), style = MaterialTheme.typography.subtitle1)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("₹${pass.cost}", style = MaterialTheme.typography.h6)
                if (pass.oldCost > pass.cost) {
                    Text(
                        "₹${pass.oldCost}",
                        modifier = Modifier.padding(start = 8.dp),
                        style = MaterialTheme.typography.body2.copy(textDecoration = TextDecoration.LineThrough),
                    )
                }
            }
            if (isSelected) {
                Button(onClick = { onGrabOfferNowClicked(pass) }, modifier = Modifier.padding(top = 8.dp)) {
                    Text(stringResource(R.string.claim_offer_now))
                }
            }
        }
    }
}
