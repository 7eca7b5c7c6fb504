package app.analytics

/**
 * City has a private setter, so outside code can read it but never assign it.
 */
class ProfileAttributes {
    var email: String = ""
    var phone: String = ""
    var city: String = ""
        private set
    var country: String = ""
    var firstName: String = ""
    var lastName: String = ""
    var zipCode: String = ""
    var state: String = ""
}
