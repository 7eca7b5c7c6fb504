package app.analytics

/**
 * Which assignment module, of which course, was acted on, and from which screen.
 */
data class AssignmentEventAttributes(
    var moduleName: String = "",
    var moduleType: String = "",
    var screen: String = "",
    var courseName: String = ""
)
