package app.analytics

/**
 * Represents device and session details for usage context.
 */
class DeviceInfo2 {
    /**
     * All fields start empty, so an unset value reads as "" rather than null.
     */
    var userId: String = ""
    var sessionId: String = ""
    var deviceId: String = ""
    var appVersion: String = ""
    var platform: String = ""
    var locale: String = ""
}
