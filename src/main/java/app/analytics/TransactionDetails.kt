/*
 * Mutable transaction record; strings start empty and status starts as PaymentResult.Success.
 */
package app.analytics

class TransactionDetails {
    var paymentId: String = ""

    var orderNumber: String = ""

    var amount: String = ""

    var currency: String = ""

    var status: PaymentResult = PaymentResult.Success

    var message: String = ""
}
