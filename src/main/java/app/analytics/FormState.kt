/*
 * Mutable form snapshot of fifteen text fields plus an enabled flag, all starting empty or false.
 */
package app.analytics

class FormState {
    /**
     * A fresh instance reports false until a caller sets it.
     */
    var enabled: Boolean = false
    var firstName: String = ""
    var lastName: String = ""
    var email: String = ""
    var phone: String = ""
    var street: String = ""
    var city: String = ""
    var state: String = ""
    var zipCode: String = ""
    var country: String = ""
    var company: String = ""
    var memo: String = ""
    var reference: String = ""
    var description: String = ""
    var tag: String = ""
    var label: String = ""
}
