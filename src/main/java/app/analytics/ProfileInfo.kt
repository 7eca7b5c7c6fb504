/*
 * Mutable profile of three strings, each empty until assigned.
 */
package app.analytics

class ProfileInfo {
    var nickname: String = ""
    var bio: String = ""
    var avatarUrl: String = ""
}
