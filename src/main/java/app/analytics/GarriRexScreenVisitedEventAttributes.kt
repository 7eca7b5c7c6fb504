/*
 * Immutable event attributes where only subscriptionCategory may be null, and the data class gives
 * value equality.
 */
package app.analytics

data class GarriRexScreenVisitedEventAttributes(
    val screen: String,
    val productID: String,
    val productName: String,
    val goalID: String,
    val goalName: String,
    val subscriptionCategory: String?
) {
}
