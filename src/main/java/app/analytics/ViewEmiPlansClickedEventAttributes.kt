/*
 * Immutable event attributes with value equality; none of the three may be null.
 */
package app.analytics

data class ViewEmiPlansClickedEventAttributes(val screen: String, val goalID: String, val goalName: String) {
}
