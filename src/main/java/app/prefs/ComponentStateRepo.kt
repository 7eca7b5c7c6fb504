/*
 * Keeps the latest promotion state for a single goal in memory and finds its components by type.
 * CouponCache reads it to decide whether the bottom curtain is visible.
 */
package app.prefs

import android.text.TextUtils
import com.dornerio.tbapp.models.tb_super.goalpage.ComponentStateItems
import com.dornerio.tbapp.models.tb_super.goalpage.PromotionState

object ComponentStateRepo {

    private var promotionState: PromotionState? = null
    private var goalId: String? = null

    /**
     * An empty goalID skips the goal check. Type matching ignores case and returns the first
     * match.
     */
    fun findComponentState(itemType: String, goalID: String = ""): ComponentStateItems? {
        if (goalID.isEmpty() || goalID == goalId) {
            promotionState?.let { promotionState ->
                promotionState.componentState?.forEach {
                    if (it.type.equals(itemType, ignoreCase = true)) {
                        return it
                    }
                }
            }
        }
        return null
    }

    fun clear() {
        goalId = null
        promotionState = null
    }

    /**
     * An empty goal ID leaves both stored values unchanged.
     */
    fun setPromotionState(goalID: String, promotionState: PromotionState) {
        if (!TextUtils.isEmpty(goalID)) {
            goalId = goalID
            this.promotionState = promotionState
        }
    }

    fun getGoalId() = goalId
}
