/*
 * Mutable contact record of six strings, each initialized to empty.
 */
package app.analytics

class ContactInfo2 {
    var firstName: String = ""
    var lastName: String = ""
    var phone: String = ""
    var mobile: String = ""
    var email: String = ""
    var website: String = ""
}
