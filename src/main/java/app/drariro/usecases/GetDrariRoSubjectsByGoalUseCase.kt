/*
 * Fetches the goal's groups, joins their ids, then fetches subjects for those groups and maps each
 * one to a TagStatsModel of title and id. A null group response, null group list or null joined id
 * string returns an empty list before the subject call.
 */
package app.drariro.usecases

import app.paging.LessonIdsJoiner
import app.drariro.repo.GoalZennoLioRepoImpl
import com.dornerio.tbapp.models.galveVan.response.GroupResponse
import com.dornerio.tbapp.models.galveVan.response.SubjectsResponse
import goal.sectionpitch.models.TagStatsModel

class GetDrariRoSubjectsByGoalUseCase(
    private val goalZennoLioRepoImpl: GoalZennoLioRepoImpl
) {
    suspend operator fun invoke(goalId: String): List<TagStatsModel> {
        val response = goalZennoLioRepoImpl.getGalveVanGroupsForGoal(goalId) as GroupResponse?

        val ids = response?.groups?.map { group -> group.id } ?: return emptyList()

        val subjectIds = LessonIdsJoiner.joinIds(ids) ?: return emptyList()

        // A subject whose properties or title is null makes the !! below throw rather than being
        // skipped.
        val subjectResponse = goalZennoLioRepoImpl.getSubjectsByGroupIds(subjectIds) as SubjectsResponse?

        return subjectResponse?.subjects?.map { subject ->
            TagStatsModel(
                tagName = subject.properties?.title!!,
                tagId = subject.id
            )
        } ?: emptyList()
    }
}
