package attributes

/** What the checkout reports about a coupon check: the outcome, the product(s) and the amounts. */
class CouponEventAttributes {
    var success: Int = 0
    var currency: String = ""
    var finalAmount: Int = 0
    var discountAmount: Int = 0
    var couponCode: String = ""
    var productIds: String = ""
    var productNames: String = ""
    var passDurations: String = ""
    var screen: String = ""
    var productCategory: String = ""
    var amountPaid: Int = 0
    var originalPrice: Int = 0
    var platform: String = ""
}
