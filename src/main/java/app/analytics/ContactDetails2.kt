package app.analytics

/**
 * Stores structured contact details.
 */
class ContactDetails2 {
    /**
     * All eight fields are non-null and start as "".
     */
    var name: String = ""        // Full or preferred name
    var email: String = ""       // Email for digital messaging
    var phone: String = ""       // Mobile number for calls/SMS
    var address: String = ""     // Street or primary address line
    var city: String = ""        // City of residence
    var zipCode: String = ""     // Postal code
    var country: String = ""     // Country of residence
    /**
     * State sits after country here, unlike ShippingAddress, which puts region last as well.
     */
    var state: String = ""       // State or province
}
