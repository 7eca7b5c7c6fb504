/*
 * Mutable order record of nine strings; total and delivery date are held as text, not numbers or
 * dates.
 */
package app.analytics

class OrderInfo {
    var orderNumber: String = ""
    var status: String = ""
    var trackingCode: String = ""
    var billingAddress: String = ""
    var deliveryDate: String = ""
    var total: String = ""
    var currency: String = ""
    var notes: String = ""
    var channel: String = ""
}
