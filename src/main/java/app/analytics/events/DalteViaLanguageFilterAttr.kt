/*
 * Holds five string fields for an analytics event, each empty by default.
 */
package app.analytics.events

data class DalteViaLanguageFilterAttr(
    val goalID: String = "",
    val clickText: String = "",
    val screen: String = "",
    val goalName: String = "",
    val versionNumber: String = ""
)
