/*
 * Mutable holder of eight profile strings, each empty until assigned.
 */
package app.analytics

class UserProfile2 {
    var userId: String = ""
    var userName: String = ""
    var email: String = ""
    var avatarUrl: String = ""
    var bio: String = ""
    var location: String = ""
    var website: String = ""
    var phone: String = ""
}
