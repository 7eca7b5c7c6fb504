/*
 * Returns a new list and leaves the receiver untouched. Entries whose tagId matches become the
 * given model with isSelected true, and all others are copied with isSelected false.
 */
package app.shimmer

import goal.sectionpitch.models.TagStatsModel

fun List<TagStatsModel>.markSelectedTag(tagStatsModel: TagStatsModel): List<TagStatsModel> {
    val updatedList = toMutableList()
    updatedList.forEachIndexed { index, tag ->
        if (tag.tagId == tagStatsModel.tagId) {
            updatedList[index] = tagStatsModel.copy(isSelected = true)
        } else {
            updatedList[index] = updatedList[index].copy(isSelected = false)
        }
    }
    return updatedList
}
