/*
 * Mutable contact record of three strings, all empty until set.
 */
package app.analytics

class ContactDetails {
    var email: String = ""
    var phone: String = ""
    var address: String = ""
}
