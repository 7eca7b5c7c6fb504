/*
 * Open base class of mutable campaign, game and offer ids and names, each starting empty.
 */
package app.analytics

open class BaseEventAttributes {
    var campaignId: String = ""
    var campaignName: String = ""
    var gameId: String = ""
    var gameName: String = ""
    var offerId: String = ""
    var offerName: String = ""
}
