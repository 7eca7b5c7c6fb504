/*
 * Immutable value with no defaults, so callers must supply all seven arguments.
 */
package app.analytics

data class PaymentAlertClickedEventAttributes(
    val productName: String,
    val productID: String,
    val screen: String,
    val amount: Double,
    val paymentAlertType: String,
    val clickText: String,
    val category: String
)
