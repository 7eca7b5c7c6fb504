/*
 * Mutable checkout address, contact and token fields; strings start empty and retryCount starts at
 * -1.
 */
package app.analytics

class CheckoutEventAttributes {
    /**
     * This is the only field here that accepts null.
     */
    var addressLine1: String?=""
    var addressLine2: String=""
    var city: String=""
    var state: String=""
    var zipCode: String=""
    var country: String=""
    var phone: String=""
    var email: String=""
    var retryCount: Int=-1
    var token: String=""
}
