package entity

/** One recorded error with its full stack trace (content). */
data class HttpErrorEntity(
    val id: Long? = null,
    val tag: String? = null,
    val date: Long? = null,
    val clazz: String? = null,
    val message: String? = null,
    val content: String? = null,
)
