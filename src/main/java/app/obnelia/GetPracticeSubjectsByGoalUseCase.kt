/*
 * Turns a goal's practice-tab groups into subject tags: the group ids are joined by
 * LessonIdsJoiner, subjects are fetched for that string, and each one with a title and questions
 * becomes a TagStatsModel; missing groups, joined string or subjects give an empty list.
 */
package app.obnelia

import app.paging.LessonIdsJoiner
import goal.sectionpitch.models.TagStatsModel
import practice.goal.repo.ObneLiaListRepoImpl

class GetPracticeSubjectsByGoalUseCase(
    private val obneLiaListRepo: ObneLiaListRepoImpl
) {
    suspend fun getPracticeSubjectsByGoal(goalId: String): List<TagStatsModel> {
        val groups = obneLiaListRepo.getPracticeTabGroupsForGoal(goalId)?.groups?.map {
            it?.id
        } ?: return listOf()
        val joinedGroupString = LessonIdsJoiner.join(groups) ?: return listOf()
        return obneLiaListRepo.getSubjectsByGroupIds(joinedGroupString)?.subjects?.filter {
            // Elvis binds tighter than >, so a null count is read as 0 and its subject is dropped.
            it?.meta?.questionCount ?: 0 > 0
        }?.mapNotNull {
            // A subject without a title is skipped.
            val subject = it ?: return@mapNotNull null
            val title = subject.properties?.title ?: return@mapNotNull null
            TagStatsModel(
                tagName = title,
                tagId = subject.id
            )
        } ?: listOf()
    }

}
