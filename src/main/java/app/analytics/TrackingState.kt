/*
 * Mutable tracking context of seven strings, each starting as an empty string.
 */
package app.analytics

class TrackingState {
    var pageName: String = ""
    var pageGroup: String = ""
    var title: String = ""
    var referrer: String = ""
    var section: String = ""
    var campaign: String = ""
    var target: String = ""
}
