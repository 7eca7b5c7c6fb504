package eventattributes

/** The plan a checkout starts with (one item, prices in rupees). */
class CheckoutInitiatedAttributes {
    var quantity: Int = 0
    var currency: String = ""
    var price: Int = 0
    var discount: Int = 0
    var couponCode: String = ""
    var productId: String = ""
    var productName: String = ""
    var productSubType: String = ""
    var screen: String = ""
    var productType: String = ""
    var revenue: Int = 0
    var originalPrice: Int = 0
    var platform: String = ""
    var goalId: String = ""
    var goalName: String = ""
}
