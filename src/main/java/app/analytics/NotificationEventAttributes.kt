/*
 * All three mutable fields default empty, so no-argument construction works.
 */
package app.analytics

data class NotificationEventAttributes(
    var category: String = "",
    var entityId: String = "",
    var label: String = "",
) {
    companion object
}
