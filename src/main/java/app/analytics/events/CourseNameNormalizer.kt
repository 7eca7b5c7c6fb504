package app.analytics.events

/**
 * Normalizes the casing of the "selectCourse" and "globalPass" names; any other name is returned unchanged.
 */
fun String.normalizeCourseName(): String {
    return when {
        this.equals("selectCourse", ignoreCase = true) -> "SelectCourse"
        this.equals("globalPass", ignoreCase = true) -> "GlobalPass"
        else -> this
    }
}
