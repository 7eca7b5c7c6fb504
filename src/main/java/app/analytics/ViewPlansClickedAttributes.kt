package app.analytics

/**
 * The values that ViewEmiPlansClickedEvent sends.
 */
class ViewPlansClickedAttributes(
    var screen: String = "",
    var goalID: String = "",
    var goalName: String = ""
)
