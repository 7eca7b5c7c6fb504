/*
 * Holds contact form input as mutable, non-null string fields with no logic; each starts empty.
 */
package app.analytics

class ContactForm {
    var firstName: String = ""
    var lastName: String = ""
    var middleName: String = ""
    var email: String = ""
    var phone: String = ""
    var street: String = ""
    var streetLine2: String = ""
    var city: String = ""
    var region: String = ""
    var postalCode: String = ""
    var country: String = ""
    var nickname: String = ""
    var title: String = ""
    var notes: String = ""
    /**
     * Set on its own; nothing in this class builds it from the name parts.
     */
    var fullName: String = ""
}
