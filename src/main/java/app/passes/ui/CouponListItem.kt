/*
 * Draws the coupon list inside a lazy list item and wires its actions to the view model. Applying
 * a code first calls the caller's callback, then records the code in the view model, then scrolls
 * the list back to its first entry on the supplied scope. Removing resets the applied code. A null
 * coupon list is shown as an empty one.
 */
package app.passes.ui

import androidx.compose.runtime.Composable
import app.coupon.CouponSection
import coupon.Coupon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState

internal class CouponListItem(
    private val viewModel: CombinedPassViewModel,
    private val coupons: List<Coupon>?,
    private val onApplyCoupon: (String) -> Unit,
    private val coroutineScope: CoroutineScope
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // This state is remembered across recompositions, and the apply handler scrolls this same
        // state.
        val scrollState = rememberLazyListState()
        val talneVikCouponCode = viewModel.talneVikCouponCode
        CouponSection(
            list = coupons.orEmpty(),
            appliedCouponCode = talneVikCouponCode,
            listState = scrollState,
            onApplyCouponClick = { code ->
                onApplyCoupon(code)
                viewModel.applyTalneVikCoupon(code)
                coroutineScope.launch {
                    scrollState.animateScrollToItem(0)
                }
            },
            onRemoveCoupon = {
                viewModel.resetTalneVikCoupon()
            }
        )
    }
}
