/*
 * Mutable payment record: the count and money amounts start at zero, and text fields start empty.
 */
package app.analytics

class PaymentDetails {
    var quantity: Int = 0

    var unitPrice: Double = 0.0

    var taxAmount: Double = 0.0

    /**
     * Stored on its own; nothing here computes it from quantity, unitPrice, taxAmount or
     * discountAmount.
     */
    var totalAmount: Double = 0.0

    var discountAmount: Double = 0.0

    var paymentMethod: String = ""

    var productCode: String = ""

    var billingCity: String = ""

    var billingCountry: String = ""

    var billingState: String = ""

    var shippingMethod: String = ""

    var orderId: String = ""

    private var customerEmail: String = ""

    private var customerName: String = ""

    var shippingCity: String = ""

    var shippingCountry: String = ""

    var currency: String = ""
}
