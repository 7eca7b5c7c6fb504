/*
 * Mutable contact and location strings starting empty, plus attemptCount, which starts at -1.
 */
package app.analytics

class ScoreEventAttributes {
    var phoneNumber: String = ""
    var emailAddress: String = ""
    var state: String = ""
    var country: String = ""
    var attemptCount: Int = -1
    var city: String = ""
    var pincode: String = ""
}
