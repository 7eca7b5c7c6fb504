/*
 * Holds goal carousel event values; every field defaults to an empty string.
 */
package app.analytics.events

data class GoalPitchCarouselEventAttrs(
    val goalID: String = "",
    val goalName: String = "",
    val screen: String = "",
    val deepLink: String = "",
    val key: String = ""
)
