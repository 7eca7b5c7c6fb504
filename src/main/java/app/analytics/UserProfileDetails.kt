/*
 * Holds a user's eight profile fields as mutable strings, each initially empty.
 */
package app.analytics

class UserProfileDetails {
    var userId: String = ""

    var userName: String = ""

    var email: String = ""

    var phone: String = ""

    var address: String = ""

    var city: String = ""

    var country: String = ""

    var postalCode: String = ""
}
