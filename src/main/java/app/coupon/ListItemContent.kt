/*
 * Lazy-list row body. It casts the item at index i to Coupon, marks it applied when its coupon
 * string equals couponCode, and renders it through CouponItem.
 */
package app.coupon

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import coupon.Coupon

class ListItemContent(
    private val items: List<Any?>,
    private val couponCode: String?,
    private val onApply: (String) -> Unit,
    private val onRemove: () -> Unit
) {

    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, i: Int) {
        val coupon = items[i] as Coupon
        val isSelected = coupon.coupon == couponCode
        // Each wrapper is remembered with its callback as the key, so it is rebuilt only when a
        // different callback instance arrives. A non-Coupon item fails the cast above.
        val onApplyClick = remember(onApply) { CouponApplyCallback(onApply) }
        val removeCallback = remember(onRemove) { RemoveCouponCallback(onRemove) }
        CouponItem(
            coupon = coupon,
            isApplied = isSelected,
            onApplyCouponClick = onApplyClick,
            onRemoveCoupon = removeCallback
        )
    }
}
