/*
 * Holds a contact's name, phone and address as mutable strings, all initially empty.
 */
package app.analytics

class ContactCard {
    var name: String = ""
    var phone: String = ""
    var address: String = ""
}
