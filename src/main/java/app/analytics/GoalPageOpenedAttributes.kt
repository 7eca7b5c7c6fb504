package app.analytics

/**
 * A goal's landing page opened, and the screen it was opened from.
 */
class GoalPageOpenedAttributes(
    val goalId: String,
    val goalTitle: String,
    val source: String
)
