package app.analytics

/**
 * Address and identity details for a shipping context.
 */
class ShippingAddress {
    /**
     * All fields are non-null and start as "".
     */
    var recipientName: String = ""   // Full name of the recipient
    var recipientEmail: String = ""  // Email used for communication
    var recipientPhone: String = ""  // Contact phone number
    var street: String = ""          // Street or primary address line
    var town: String = ""            // City or municipality
    var postcode: String = ""        // Postal or ZIP code
    var nation: String = ""          // Country of destination
    var region: String = ""          // Region or state for shipping
}
