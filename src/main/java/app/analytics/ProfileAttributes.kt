package app.analytics

/**
 * Profile fields sent with the page-visit events.
 */
class ProfileAttributes {
    var email: String = ""
    var phone: String = ""
    var city: String = ""
    var country: String = ""
    var firstName: String = ""
    var lastName: String = ""
    var zipCode: String = ""
    var state: String = ""
}
