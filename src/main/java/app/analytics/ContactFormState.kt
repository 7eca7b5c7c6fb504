/*
 * Mutable contact form fields, each an empty string until set.
 */
package app.analytics

class ContactFormState {
    var name: String = ""
    var email: String = ""
    var phone: String = ""
    var address: String = ""
    var note: String = ""
}
