package app.passes.ui

import app.coupon.CouponSection
import coupon.Coupon2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.`r2$l`
import unnamed.`r2$m0`

// Coupon section item
internal class CouponSectionItemContent(
    private val viewModel: CombinedPassViewModel,
    private val coupons: List<Coupon2>,
    private val onCouponApplied: (String) -> Unit,
    private val coroutineScope: CoroutineScope
) : (`r2$l`, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(itemScope: `r2$l`, composer: androidx.compose.runtime.Composer, layout: Int) {
        if (layout and 0x51 != 16 || !composer.skipping) {
            val scrollState = `r2$m0`.a(0, 0, composer, 0, 3)
            val passPageCouponCode = viewModel.getPassPageCouponCode()
            // The view model's current coupon code is passed in so the section shows which coupon
            // is applied.
            CouponSection(
                null,
                coupons,
                passPageCouponCode,
                scrollState,
                { couponCode ->
                    onCouponApplied(couponCode)
                    // The external callback runs before the view model applies the coupon, so its
                    // listeners see the code first.
                    viewModel.applyPassPageCoupon(couponCode)
                    // Scroll the coupon list back to its first item
                    coroutineScope.launch {
                        // The scroll runs in a coroutine because scrolling suspends and cannot run
                        // inside the click handler.
                        scrollState.g(0)
                    }
                },
                {
                    // Clears the applied coupon; onCouponApplied is not called on removal.
                    viewModel.resetPassPageCoupon()
                },
                composer,
                64,
                1
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
