/*
 * Mutable holder of contact strings, all starting empty and unchecked.
 */
package app.analytics

class ContactInfo3 {
    var name: String = ""
    var email: String = ""
    var phone: String = ""
    var address: String = ""
    var city: String = ""
    var country: String = ""
    var zipCode: String = ""
    var state: String = ""
        /**
         * Code outside this class can read state but cannot assign it.
         */
        private set
}
