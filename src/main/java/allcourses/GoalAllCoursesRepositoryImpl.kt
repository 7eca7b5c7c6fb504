/*
 * Fetches a goal's classes filtered by tag, and the goal's tag statistics, through a
 * Retrofit-created GoalApi service. Each public method wraps its API call in safeAsync from
 * BaseRepository, awaits it and returns only the response's data field, so a null awaited result
 * gives null. Class requests also send a fixed JSON projection that names the fields to return.
 */
package allcourses

import app.api.GoalApi
import com.dornerio.tbapp.models.courses.allcourses.Data
import com.dornerio.tbapp.models.tb_super.courses.AllClassesByTagIdsResponse
import com.dornerio.tbapp.models.tb_super.tag_stats.GoalTagStatsResponse
import com.dornerio.tbapp.network.BaseRepository

class GoalAllCoursesRepositoryImpl: BaseRepository() {

    /**
     * The service is built once for each repository instance, when the instance is constructed.
     */
    private val allCoursesService  = getRetrofit().create(GoalApi::class.java)

    suspend fun getAllClassesByTags(
        goalId: String,
        languageId: String,
        tagId: String,
        limit: Int
    ): Data? {
        val getClassByTagList = safeAsync {
            // tagId is sent as customTagIds, goalId as goalIds and languageId as courseLanguages,
            // and the projection string is rebuilt on each call.
            allCoursesService.getClassesByTagsStats(
                customTagIds = tagId,
                goalIds = goalId,
                projection = buildProjectionFields(),
                courseLanguages = languageId,
                limit = limit
            )
        }
        return getClassByTagList.await()?.data
    }

    suspend fun getAllTagsForClasses(
        goalId: String,
        languageId: String
    ): com.dornerio.tbapp.models.tb_super.tag_stats.Data? {
        val getAllTagsById = safeAsync {
            allCoursesService.getTagStatsForGoal(
                goalId = goalId,
                courseLanguages = languageId
            )
        }
        return getAllTagsById.await()?.data
    }

    // Fields of each class that the API should return
    private fun buildProjectionFields(): String {
        return "{\"classes\":{\"coachingName\":1,\"_id\":1,\"titles\":1,\"courseLogo\":1,\"classInfo\":{\"classFeature\":1},\"classProperties\":{\"instructors\":1,\"languageInfo\":1,\"languagesTags\":1,\"courseBadge\":1,\"courseCardBadgeDetails\":1}}}"
    }
}
