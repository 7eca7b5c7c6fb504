package app.analytics

/**
 * The values that ExamPreferenceRemovedEvent sends.
 */
class SelectedTargetRemovedEventAttributes(
    var exam: String = "",
    var examCategory: String = "",
    var module: String = "",
    var screen: String = ""
)
