package app.educator.usecase

import app.faculty.pitch.GarriRexInfo
import app.faculty.pitch.PurchaseState
import app.prefs.AppPrefs

/**
 * Tells whether the user holds an active subscription of a goal. A purchased goal has nothing to
 * pitch (EmptyPurchaseState); otherwise the state carries the goal's cheapest plan to show.
 */
class PurchaseStateUseCase(private val cheapestSubscriptionUseCase: CheapestSubscriptionUseCase) {

    suspend operator fun invoke(goalId: String): PurchaseState = getPurchaseState(goalId)

    suspend fun getPurchaseState(goalId: String): PurchaseState =
        if (AppPrefs.isGoalPurchased(goalId)) {
            PurchaseState.EmptyPurchaseState
        } else {
            PurchaseState.NotPurchased(
                GarriRexInfo(cheapestSubscriptionUseCase.getCheapestSubscription(goalId, false, false))
            )
        }
}
