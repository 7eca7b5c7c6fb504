/*
 * Holds one popular educator, with only the id and name non-null.
 */
package app.educator.model

data class PopularEducatorsModel(
    val educatorId: String,
    val name: String,
    val designation: String?,
    val primaryPitch: String?,
    val photo: String?,
    val coaching: String?
)
