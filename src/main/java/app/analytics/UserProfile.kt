/*
 * Mutable user profile with five string fields, each starting as an empty string.
 */
package app.analytics

class UserProfile {
    var userId: String = ""
    var userType: String = ""
    var userEmail: String = ""
    var userName: String = ""
    var userPhone: String = ""
}
