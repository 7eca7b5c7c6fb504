/*
 * Renders the coupon section as a lazy list item after a 12.dp spacer, reading coupons from a
 * shared atomic reference and the applied code from the view model. Applying a coupon notifies the
 * caller, calls the view model's moveCouponToFront and then scrolls the section's list to its
 * first item on the supplied scope. Removing a coupon calls resetSelection.
 */
package app.checkout.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.coupon.CouponSection
import coupon.Coupon
import app.goalpage.GoalSubscriptionViewModel
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CouponInputItem(
    private val coupons: AtomicReference<List<Coupon>?>,
    private val viewModel: GoalSubscriptionViewModel,
    private val onCouponApplied: (String) -> Unit,
    private val scope: CoroutineScope,
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        Spacer(modifier = Modifier.height(12.dp))
        val scrollState = rememberLazyListState()
        // A null coupon list or applied code is passed on as empty, so the section always gets
        // non-null values, read afresh on each composition.
        CouponSection(
            list = coupons.get().orEmpty(),
            appliedCouponCode = viewModel.appliedCouponCode.orEmpty(),
            listState = scrollState,
            onApplyCouponClick = { couponCode ->
                onCouponApplied(couponCode)
                viewModel.moveCouponToFront(couponCode)
                // bring the applied coupon back into view
                scope.launch { scrollState.animateScrollToItem(0) }
            },
            onRemoveCoupon = { viewModel.resetSelection() },
        )
    }
}
