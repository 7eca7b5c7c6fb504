/*
 * Fetches a goal's course tags for a language and maps each to an unselected TagStatsModel.
 */
package goal.courses.usecase

import app.evmevio.SuperCommonRepo
import goal.sectionpitch.models.TagStatsModel

class GetTagsUseCase(
    private val superCommonRepo: SuperCommonRepo
) {
    suspend operator fun invoke(
        goalId: String,
        languageId: String
    ): MutableList<TagStatsModel>? {
        // A null response returns null, not an empty list, and no All Courses entry is prepended.
        return superCommonRepo.getCourseTagsByLanguage(goalId, languageId)
            ?.map { tag ->
                TagStatsModel(
                    tagName = tag.titles,
                    tagId = tag.id,
                    isSelected = false
                )
            }?.toMutableList()
    }
}
