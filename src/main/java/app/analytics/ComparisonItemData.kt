package app.analytics

/**
 * The values that GrabOfferNowClickedEvent sends.
 */
class ComparisonItemData(
    var screen: String = "",
    var clickText: String = "",
    var discountPrice: String = "",
    var price: String = ""
)
