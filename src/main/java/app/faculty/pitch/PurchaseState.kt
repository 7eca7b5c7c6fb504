/*
 * Closed set of purchase states: EmptyPurchaseState leaves purchaseInfo null, while NotPurchased
 * always passes non-null info up to it.
 */
package app.faculty.pitch

sealed class PurchaseState(val purchaseInfo: GarriRexInfo? = null) {

    object EmptyPurchaseState : PurchaseState()

    data class NotPurchased(private val _garriRexInfo: GarriRexInfo) :
        PurchaseState(_garriRexInfo)
}
