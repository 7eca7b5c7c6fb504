package app.analytics

/**
 * The values that ZaltetiaPurchaseScreenVisitedEvent sends.
 */
class GarriRexScreenVisitedAttributes(
    var screen: String = "",
    var productID: String = "",
    var productName: String = "",
    var goalID: String = "",
    var goalName: String = "",
    var subscriptionCategory: String? = null
)
