/*
 * Two-valued outcome of a payment: Success or Failed.
 */
package app.analytics

enum class PaymentResult {
    Success,
    Failed
}
