/*
 * Fetches chapters, goal groups and subjects through two Retrofit services built from the
 * inherited retrofit instance, sending each request a fixed JSON projection string. Each call runs
 * inside safeAsync, is awaited, and yields the response's data, or null when the awaited result is
 * null.
 */
package app.drariro.repo

import app.api.GoalApi
import app.api.StudyService
import com.dornerio.tbapp.models.galveVan.response.ContinueChapterResponse
import com.dornerio.tbapp.models.galveVan.response.GroupResponse
import com.dornerio.tbapp.models.galveVan.response.SubjectsResponse
import com.dornerio.tbapp.network.BaseRepository

class GoalZennoLioRepoImpl: BaseRepository() {
    /**
     * Both services are created once, when the repository is constructed.
     */
    private val studyApi = retrofit.create(GoalApi::class.java)
    private val groupApi = retrofit.create(StudyService::class.java)

    suspend fun getChaptersBySubject(subjectId: String): ContinueChapterResponse? =
        safeAsync({
            studyApi.getSubjectChapters(subjectId, chaptersProjection())
        }).await()?.data

    suspend fun getGalveVanGroupsForGoal(goalId: String): GroupResponse? =
        safeAsync({
            groupApi.getStudyGroups(goalId, groupsProjection())
        }).await()?.data

    suspend fun getSubjectsByGroupIds(groupIds: String): SubjectsResponse? =
        safeAsync({
            // groupIds goes through as one unchanged String, and the third argument is always the
            // literal "note".
            studyApi.getStudySubjects(groupIds, subjectsProjection(), "note")
        }).await()?.data

    // Field projections sent with the requests to limit the returned fields
    private fun groupsProjection(): String {
        return "{\"groups\":{\"_id\":1}}"
    }

    private fun chaptersProjection(): String {
        // Keeps the chapter id, title and meta noteCount; groupsProjection keeps only group ids.
        return "{\"chapters\":{\"_id\":1,\"properties\":{\"title\":1}, \"meta\":{\"noteCount\":1}}}"
    }

    private fun subjectsProjection(): String {
        return "{\"subjects\":{\"_id\":1,\"properties\":{\"title\":1}}}"
    }
}
