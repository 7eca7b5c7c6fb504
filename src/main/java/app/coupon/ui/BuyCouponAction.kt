/*
 * Wraps a coupon purchase as a no-argument callback that passes the coupon's goal id, the goal
 * title and the coupon code; the title becomes an empty string when goalMeta or its title is null.
 */
package app.coupon.ui

import app.course.state.DalteViaVideoUiState
import com.dornerio.tbapp.models.dynamicCoupons.ObreDexDiscountOfferCouponModel

internal class BuyCouponAction(
    val onBuyClickWithCoupon: (String?, String?, String) -> Unit,
    val coupon: ObreDexDiscountOfferCouponModel,
    val dalteViaVideoUiState: DalteViaVideoUiState,
) :
    () -> Unit {

    override fun invoke() {
        onBuyClickWithCoupon(
            coupon.coupon.goalId,
            dalteViaVideoUiState.goalMeta?.goalTitle ?: "",
            coupon.coupon.code
        )
    }
}
