/*
 * Holds one promotion state and one coupon in memory with no goal key. getComponent returns the
 * first component whose type matches, ignoring case.
 */
package app.prefs

import com.dornerio.tbapp.models.dynamicCoupons.Coupon
import com.dornerio.tbapp.models.tb_super.goalpage.ComponentStateItems
import com.dornerio.tbapp.models.tb_super.goalpage.PromotionState

object PromotionCache {

    /** The one cache, as its callers reach it. */
    val instance: PromotionCache get() = this

    private var promotionState: PromotionState? = null

    private var coupon: Coupon? = null

    fun getCoupon() = coupon

    /**
     * Leaves promotionState set. Nothing here clears it, so it survives LogoutCleaner.clearAll.
     */
    fun clearCoupon() {
        coupon = null
    }

    fun getComponent(itemType: String): ComponentStateItems? {
        promotionState?.let { promotionState ->
            promotionState.componentState?.forEach {
                if (it.type.equals(itemType, ignoreCase = true)) {
                    return it
                }
            }
        }
        return null
    }

    fun setCoupon(coupon: Coupon) {
        this.coupon = coupon
    }

    /**
     * Replaces any earlier state for every goal.
     */
    fun setPromotionState(promotionState: PromotionState) {
        this.promotionState = promotionState
    }
}
