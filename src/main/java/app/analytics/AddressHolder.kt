/*
 * Mutable holder of four address strings, each empty until assigned.
 */
package app.analytics

class AddressHolder {
    var street: String = ""
    var zip: String = ""
    var city: String = ""
    var country: String = ""
}
