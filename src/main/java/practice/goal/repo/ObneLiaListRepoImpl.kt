/*
 * Fetches practice data over Retrofit: groups for a goal, subjects for group ids, and chapters for
 * a subject. Each call sends a JSON field projection from a private helper, runs the request
 * through safeAsync and awaits it. It returns the response's data, or null when the awaited result
 * is null.
 */
package practice.goal.repo

import com.dornerio.tbapp.models.galveVan.response.ContinueChapterResponse
import com.dornerio.tbapp.models.galveVan.response.GroupResponse
import com.dornerio.tbapp.models.galveVan.response.SubjectsResponse
import com.dornerio.tbapp.network.BaseRepository

import app.api.GoalApi
import app.api.StudyService

class ObneLiaListRepoImpl : BaseRepository() {
    private val practiceApi = getRetrofit().create(GoalApi::class.java)
    private val groupApi = getRetrofit().create(StudyService::class.java)

    suspend fun getChaptersBySubject(subjectId: String): ContinueChapterResponse? = safeAsync {
        practiceApi.getSubjectChapters(subjectId, chapterFields())
    }.await()?.data

    suspend fun getPracticeTabGroupsForGoal(goalId: String): GroupResponse? = safeAsync {
        groupApi.getStudyGroups(goalId, groupFields())
    }.await()?.data

    /**
     * groupIds goes as one string, and every subject request carries the fixed "practice"
     * argument.
     */
    suspend fun getSubjectsByGroupIds(groupIds: String): SubjectsResponse? = safeAsync {
        practiceApi.getStudySubjects(groupIds, subjectFields(), "practice")
    }.await()?.data

    private fun groupFields(): String {
        return "{\"groups\":{\"_id\":1}}"
    }

    private fun chapterFields(): String {
        return "{\"chapters\":{\"_id\":1,\"properties\":{\"title\":1}, \"meta\":{\"questionCount\":1}}}"
    }

    private fun subjectFields(): String {
        return "{\"subjects\":{\"_id\":1,\"meta\":1,\"properties\":{\"title\":1}}}"
    }
}
