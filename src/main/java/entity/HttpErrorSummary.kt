package entity

/** One recorded error as the error list shows it: when, where (tag) and which exception. */
data class HttpErrorSummary(
    val id: Long? = null,
    val tag: String? = null,
    val date: Long? = null,
    val clazz: String? = null,
    val message: String? = null,
)
