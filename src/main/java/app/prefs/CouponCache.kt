/*
 * Holds one coupon tied to one goal and answers lookups only for that goal. It also tracks whether
 * the bottom curtain was applied: setCoupon resets that mark, and shouldShowCurtain asks
 * ComponentStateRepo whether the curtain is visible.
 */
package app.prefs

import android.text.TextUtils
import com.dornerio.tbapp.models.dynamicCoupons.Coupon

object CouponCache {

    var coupon: Coupon? = null
        private set
    private var goalId: String? = null
    private var curtainApplied = false

    fun getCouponForProduct(goalId: String, productId: String): Coupon? {
        if (goalId == this.goalId) {
            coupon?.also { coupon ->
                if (coupon.products?.contains(productId) == true) {
                    return@getCouponForProduct coupon
                }
            }
        }
        return null
    }

    fun getCouponForGoal(goalId: String): Coupon? {
        if (goalId == this.goalId) {
            return coupon
        }
        return null
    }

    fun clear() {
        goalId = null
        coupon = null
        curtainApplied = false
    }

    fun markCurtainApplied() {
        curtainApplied = true
    }

    fun shouldShowCurtain() = !curtainApplied && coupon != null && isCurtainVisible()

    private fun isCurtainVisible(): Boolean {
        return coupon?.let {
            // Looks up by the coupon's own goalId rather than the one passed to setCoupon. A
            // missing component or a null isVisible gives false.
            ComponentStateRepo.findComponentState(
                "bottomCurtain",
                it.goalId
            )?.isVisible
        } ?: false
    }

    fun setCoupon(goalId: String, coupon: Coupon) {
        if (!TextUtils.isEmpty(goalId)) {
            this.goalId = goalId
            this.coupon = coupon
            curtainApplied = false
        }
    }
}
