package prefs

import com.dornerio.tbapp.models.tb_super.purchase.GoalPurchaseStateData

/**
 * The last purchase state shown on a goal's landing page, kept for the session so that a revisit
 * need not fetch it again. One state is held, for the goal of its subscription.
 */
object PurchaseStateCache {

    private var state: GoalPurchaseStateData? = null

    /** The held state when it belongs to [goalId], else null. */
    fun getPurchaseState(goalId: String): GoalPurchaseStateData? =
        state?.takeIf { it.subscription?.goalId == goalId }

    fun setPurchaseState(purchaseState: GoalPurchaseStateData) {
        state = purchaseState
    }
}
