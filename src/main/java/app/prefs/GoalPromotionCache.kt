/*
 * Holds one promotion state and one coupon with no goal key, so each set replaces the previous
 * value for every goal. LogoutCleaner.clearAll calls clear.
 */
package app.prefs

import com.dornerio.tbapp.models.dynamicCoupons.Coupon
import com.dornerio.tbapp.models.tb_super.goalpage.ComponentStateItems
import com.dornerio.tbapp.models.tb_super.goalpage.PromotionState

object GoalPromotionCache {

    /** The one cache, as its callers reach it. */
    val instance: GoalPromotionCache get() = this

    private var promotionState: PromotionState? = null

    private var coupon: Coupon? = null

    /**
     * Matches type ignoring case and returns the first hit. Returns null before setPromotionState
     * or after clear.
     */
    fun findComponent(itemType: String): ComponentStateItems? {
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

    fun setPromotionState(promotionState: PromotionState) {
        this.promotionState = promotionState
    }

    /** Forgets the promotion state and coupon, as on logout. */
    fun clear() {
        promotionState = null
        coupon = null
    }
}
