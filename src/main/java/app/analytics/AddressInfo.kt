/*
 * Mutable postal address of four string fields, each starting empty.
 */
package app.analytics

class AddressInfo {
    var street: String = ""
    var city: String = ""
    var postalCode: String = ""
    var country: String = ""
}
