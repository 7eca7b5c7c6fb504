package attributes

/** A completed select-course purchase: transaction, product and amounts. */
class SelectPurchaseAttributes {
    var transactionId: String = ""
    var coupon: String = ""
    var currency: String = ""
    var amount: Int = 0
    var productId: String = ""
    var productName: String = ""
    var screen: String = ""
    var quantity: Int = 0
    var originalAmount: Int = 0
}
