/*
 * Mutable contact profile in which every field starts as an empty string.
 */
package app.analytics

/**
 * Detailed contact profile.
 */
class ContactProfile {
    /**
     * firstName through notes accept null, but fax through nickname do not, so readers must handle
     * both null and empty here.
     */
    var firstName: String? = ""
    var lastName: String? = ""
    var middleName: String? = ""
    var mobile: String? = ""
    var landline: String? = ""
    var email: String? = ""
    var workPhone: String? = ""
    var notes: String? = ""
    var fax: String = ""
    var website: String = ""
    var company: String = ""
    var department: String = ""
    var nickname: String = ""
}
