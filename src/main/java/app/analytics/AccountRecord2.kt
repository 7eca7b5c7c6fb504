/*
 * Plain mutable holder of account values with no behavior; callers set and read each public
 * property directly, in any order. Most properties are nullable strings that start empty.
 */
package app.analytics

import java.util.Date

class AccountRecord2 {
    /**
     * Starts null, unlike the empty-string defaults around it, so readers must handle null even on
     * a fresh instance.
     */
    var accountId: String? = null
    var accountName: String? = ""
    var email: String? = ""
    var phone: String? = ""
    var address: String? = ""
    var city: String? = ""
    var isPremium: Boolean? = false
    var token: String? = ""
    var deviceId: String? = ""
    var lastLogin: Date? = null
    var avatarUrl: String? = ""
    var locale: String? = ""
    var timezone: String? = ""
    var nickname: String? = ""
    var bio: String? = ""
    var isTrial: Boolean? = false
    var signupSource: String? = ""
    var referrer: String? = ""
    var campaign: String? = ""
    var medium: String? = ""
    var platform: String? = ""
    var appVersion: String? = ""
    /**
     * From here on, isBanned, loginCount, region and country cannot hold null, while theme and
     * language can and start null.
     */
    var isBanned: Boolean = false
    var theme: String? = null
    var language: String? = null
    var loginCount: Int = 0
    var region: String = ""
    var country: String = ""
}
