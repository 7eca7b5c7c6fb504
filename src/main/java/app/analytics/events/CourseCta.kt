/*
 * Mutable holder of a course call-to-action's source screen, click text, entity name and its
 * visible, clicked and enrolled flags.
 */
package app.analytics.events

class CourseCta {
    var sourceScreen: String = ""
    var clickText: String = ""
    var entityName: String = ""
    var isCtaVisible = false
    var isCtaClicked = false
    var isEnrolled = false

    companion object {
        val courseCtaName: String = "CourseCTA"
    }
}
