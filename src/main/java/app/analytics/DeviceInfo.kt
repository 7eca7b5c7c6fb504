/*
 * Mutable record of device, app and session details in which every field is a string that starts
 * empty; the companion object declares nothing.
 */
package app.analytics

class DeviceInfo {
    var appVersion: String = ""
    var deviceId: String = ""
    var deviceModel: String = ""
    var osVersion: String = ""
    var platform: String = ""
    var sessionId: String = ""
    var userAgent: String = ""
    var networkType: String = ""

    companion object {

    }
}
