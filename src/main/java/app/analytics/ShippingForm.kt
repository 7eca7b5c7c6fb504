/*
 * Holds shipping form input as mutable, non-null strings, each starting empty.
 */
package app.analytics

class ShippingForm {
    var recipientName: String = ""
    var addressLine1: String = ""
    var addressLine2: String = ""
    var zipCode: String = ""
    var province: String = ""
    var deliveryNote: String = ""
    var landmark: String = ""
}
