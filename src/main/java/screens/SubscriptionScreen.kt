package screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.goalpage.GoalSubscriptionViewModel
import com.dornerio.tbapp.models.tb_super.PlansKnowMoreDTO
import com.dornerio.tbapp.network.RequestResult

/**
 * The deeplink subscription page: shows a loader while the goal's plans load; once they are
 * loaded, applyCoupon runs once (the page applies its deeplink coupon, or goes on to the first
 * plan); a plan the coupon was applied to opens the payment partners, a plan's "know more" opens
 * its details, and a failed load ends the page through paymentFailure.
 */
@Composable
fun SubscriptionScreen(
    subscriptionViewModel: GoalSubscriptionViewModel,
    onKnowMoreClick: (PlansKnowMoreDTO) -> Unit,
    applyCoupon: () -> Unit,
    openPartners: () -> Unit,
    paymentFailure: () -> Unit,
) {
    val result by subscriptionViewModel.getSubscriptionsResult().observeAsState()
    val couponPlanId by subscriptionViewModel.getPurchaseSubscriptionId().observeAsState()
    val knowMore by subscriptionViewModel.plansKnowMore.observeAsState()

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
    when (result) {
        is RequestResult.Success<*> -> if (subscriptionViewModel.getSubscriptions2().isNotEmpty()) {
            LaunchedEffect(Unit) { applyCoupon() }
        } else {
            LaunchedEffect(Unit) { paymentFailure() }
        }
        is RequestResult.Error -> LaunchedEffect(Unit) { paymentFailure() }
        else -> Unit
    }
    // "-1" is the view model's "no coupon plan" (a reset coupon).
    couponPlanId?.takeIf { it != "-1" }?.let { planId ->
        LaunchedEffect(planId) { openPartners() }
    }
    knowMore?.let { dto ->
        LaunchedEffect(dto) {
            onKnowMoreClick(dto)
            subscriptionViewModel.plansKnowMore.value = null
        }
    }
}
