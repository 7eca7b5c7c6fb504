/*
 * Renders the coupon section as a lazy-list item and wires its callbacks to the view model. Inside
 * the composable lambda it remembers a list state and reads the applied passPageCouponCode, then
 * hands both, with the coupons, to CouponSection. Applying a code notifies onCouponApplied,
 * applies the code on the view model and scrolls back to the top in the held coroutine scope.
 * Removing a coupon resets the view model's coupon.
 */
package app.passes.ui

import app.coupon.CouponSection
import coupon.Coupon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState

// Coupon section item
internal class CouponSectionItemContent(
    private val viewModel: CombinedPassViewModel,
    private val coupons: List<Coupon>,
    private val onCouponApplied: (String) -> Unit,
    private val coroutineScope: CoroutineScope
) : (LazyItemScope, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(itemScope: LazyItemScope, composer: androidx.compose.runtime.Composer, layout: Int) {
        if (layout and 0x51 != 16 || !composer.skipping) {
            // CouponSection is a source composable: it runs, with the list state it remembers, as
            // the compiled-form content it stands for.
            val section: @androidx.compose.runtime.Composable () -> Unit = {
                val scrollState = rememberLazyListState()
                val passPageCouponCode = viewModel.passPageCouponCode
                CouponSection(
                    list = coupons,
                    appliedCouponCode = passPageCouponCode,
                    listState = scrollState,
                    onApplyCouponClick = { couponCode ->
                        onCouponApplied(couponCode)
                        viewModel.applyPassPageCoupon(couponCode)
                        // Scroll the coupon list back to its first item
                        coroutineScope.launch {
                            // scrollToItem is a suspend function, so it runs in a coroutine
                            // launched on the held scope instead of directly in the click
                            // callback.
                            scrollState.scrollToItem(0)
                        }
                    },
                    onRemoveCoupon = {
                        viewModel.resetPassPageCoupon()
                    }
                )
            }
            @Suppress("UNCHECKED_CAST")
            (section as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
        } else {
            // Taken when the masked flags equal 16 and the composer is skipping, so CouponSection
            // is not run again.
            composer.skipToGroupEnd()
        }
    }
}
