package app.analytics

/**
 * A click in a coding module: the module, its course and the entity type.
 */
class ClickedEventAttribute(
    val moduleId: String,
    val courseId: String,
    val type: String,
    val courseName: String,
    val moduleName: String
)
