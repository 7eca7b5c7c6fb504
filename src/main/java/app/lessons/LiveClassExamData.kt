/*
 * Holds live class exam items and an optional error; isLoading starts true.
 */
package app.lessons

data class LiveClassExamData(
    val examDataList: List<Any>?,
    val error: String? = null,
    var isLoading: Boolean = true
)
