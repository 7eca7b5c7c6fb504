/*
 * Its message names the failing screen first, then the error cause.
 */
package app.obredex.ui

class GoalEnrollmentException(private val error: String, private val screen: String) : Exception() {
    override val message: String
        get() = "Goal enrollment failed at - $screen , Cause - $error"
}
