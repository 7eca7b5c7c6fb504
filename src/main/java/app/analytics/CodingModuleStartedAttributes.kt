package app.analytics

/**
 * A coding module opened: the module, its course and the entity type.
 */
class CodingModuleStartedAttributes(
    val moduleId: String,
    val courseId: String,
    val type: String,
    val courseName: String,
    val moduleName: String
)
