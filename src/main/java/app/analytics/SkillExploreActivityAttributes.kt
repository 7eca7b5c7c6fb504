package app.analytics

/**
 * A click in a skill explore section: its text, category and screen.
 */
data class SkillExploreActivityAttributes(
    var clickText: String = "",
    var category: String = "",
    var screen: String = ""
)
