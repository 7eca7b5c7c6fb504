/*
 * Mutable holder for five string attributes of an action event, each defaulting to an empty
 * string.
 */
package app.analytics

class ActionEventAttributes(
    var category: String = "",
    var entityID: String = "",
    var subject: String = "",
    var isSuccess: String = "",
    var type: String = ""
) {
}
