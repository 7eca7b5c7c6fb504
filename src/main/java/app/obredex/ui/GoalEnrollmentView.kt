/*
 * Contract for enrollment UI: a title, a subtitle and a dismiss handler.
 */
package app.obredex.ui

interface GoalEnrollmentView {
    val title: String
    val subtitle: String

    fun onDismiss()
}
