/*
 * Holds a tag's name and id, plus a mutable selection flag that starts false.
 */
package goal.sectionpitch.models

data class TagStatsModel(
    val tagName: String,
    val tagId: String,
    var isSelected: Boolean = false
)
