package app.exam

/**
 * App-wide exam settings: the lookup tables from exam, category and tag ids to their names, the
 * content languages, and the defaults of the study API's query parameters.
 * The tables start empty; an id missing from them reads as null, which callers already handle.
 */
object ExamConfig {

    /** Appends the masterclass suffix to analytics screens when set (see MasterclassFilters). */
    @JvmField
    var debugEnabled: Boolean = false

    /** Primary and secondary content language codes of questions ("en" and "hn" blocks). */
    @JvmField
    val languageCode: String = "en"

    @JvmField
    val secondaryLanguageCode: String = "hn"

    const val APPLY_STUDENTS_FILTER_IN_API: Boolean = true

    /** Default value of the student filter in study requests. */
    @JvmField
    val defaultFlag: Boolean = APPLY_STUDENTS_FILTER_IN_API

    const val DEFAULT_MAX_LIMIT: Long = 100L

    const val DEFAULT_MIN_LIMIT: Long = 10L

    /** Blog category id to its name. */
    @JvmField
    val categoryNames: MutableMap<String?, String> = HashMap()

    /** Tag id to its name. */
    @JvmField
    val tagNames: MutableMap<String?, String> = HashMap()

    /** Exam ids and names of the course catalogue. */
    object CourseCatalog {
        /** Exam id to its display name. */
        @JvmField
        val examNames: MutableMap<String?, String> = LinkedHashMap()

        /** Root path segment of a deep link to its exam name. */
        @JvmField
        val nameByRootPath: MutableMap<String?, String> = HashMap()

        /** Exam ids that are not offered. */
        @JvmField
        val excludedIds: MutableSet<String?> = HashSet()
    }
}
