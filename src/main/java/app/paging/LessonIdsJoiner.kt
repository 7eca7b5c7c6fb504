package app.paging

/** Joins ids (or titles) into the single comma-separated value that list requests take. */
object LessonIdsJoiner {

    /** The non-null, non-empty items joined with commas, e.g. [a, null, b] gives "a,b". */
    @JvmStatic
    fun join(items: Iterable<*>?): String =
        items?.mapNotNull { it?.toString()?.takeIf { s -> s.isNotEmpty() } }?.joinToString(",").orEmpty()

    @JvmStatic
    fun joinIds(ids: Iterable<*>?): String = join(ids)

    @JvmStatic
    fun joinLessonIds(ids: Iterable<*>?): String = join(ids)
}
