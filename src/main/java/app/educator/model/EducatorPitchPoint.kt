/*
 * Pairs an optional count string with an optional type string.
 */
package app.educator.model

data class EducatorPitchPoint(
    val count: String? = null,
    val type: String? = null
)
