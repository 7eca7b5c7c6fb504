/*
 * Mutable account, order and plan details for an event; every field is a string starting empty
 * except itemCount, an Int starting at 0.
 */
package app.analytics

class LongEventAttributes {
    var accountId: String = ""
    var accountName: String = ""
    var orderId: String = ""
    var orderStatus: String = ""
    var orderDate: String = ""
    var itemCount: Int = 0
    var currency: String = ""
    var paymentMode: String = ""
    var invoiceId: String = ""
    var planName: String = ""
    var planId: String = ""
    var planType: String = ""
    var planPrice: String = ""
}
