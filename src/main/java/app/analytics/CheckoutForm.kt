/*
 * Holds checkout form input as mutable string fields with no behaviour; every field starts as an
 * empty string.
 */
package app.analytics

class CheckoutForm {
    /**
     * The fields up to billingPhone also accept null, so readers must handle both null and empty.
     */
    var userId: String? = ""
    var sessionId: String? = ""
    var cardNumber: String? = ""
    var cardExpiry: String? = ""
    var cardHolder: String? = ""
    var couponCode: String? = ""
    var shippingMethod: String? = ""
    var billingName: String? = ""
    var billingEmail: String? = ""
    var billingPhone: String? = ""
    /**
     * From here on the fields are non-null and cannot be cleared with null.
     */
    var billingStreet: String = ""
    var billingCity: String = ""
    var billingRegion: String = ""
    var billingCountry: String = ""
    var orderNote: String = ""
    var giftMessage: String = ""
}
