package app.analytics

/**
 * The one item of a view-item event (ViewItemEvent): what was viewed, its price and currency.
 */
class PassCheckoutEventBuilder {
    var itemId: String = ""
    var itemName: String = ""
    var itemCategory: String = ""
    var itemCategory2: String = ""
    var currency: String = ""
    var price: Double = 0.0
    var value: Double = 0.0
    var quantity: Long = 0L
}
