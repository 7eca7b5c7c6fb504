/*
 * Repository that fetches goal-scoped data over Retrofit: tag statistics for master class series,
 * and ongoing series filtered by tags. Each suspend method wraps its service call in safeAsync,
 * awaits it, and returns only the nested payload, or null when the awaited result is null. Each
 * request sends a JSON projection string naming the fields the server should return.
 */
package app.caltaza.repo

import app.api.GoalApi
import app.api.StudyService
import com.dornerio.tbapp.models.masterclassmodule.mcDetails.OngoingSeriesModel
import com.dornerio.tbapp.models.tb_super.tag_stats.Data
import com.dornerio.tbapp.network.BaseRepository

class GoalCaltaZaListRepoImpl : BaseRepository() {
    /**
     * Both services are created from the same getRetrofit() instance when the repository is
     * constructed.
     */
    private val tagStatsService = getRetrofit().create(GoalApi::class.java)
    private val syriLinPageService = getRetrofit().create(StudyService::class.java)
    suspend fun getAllTagsForClasses(
        goalId: String
    ): Data? {
        val allTagsResponse = safeAsync {
            // The projection requests only the _id and titles of masterClassSeries.
            tagStatsService.getGoalTagStats(
                goalId = goalId,
                projection = masterClassSeriesQuery()
            )
        }.await()

        return allTagsResponse?.data
    }

    suspend fun getGoalCaltaZaListByTags(
        goalId: String,
        tags: String
    ): OngoingSeriesModel.Details? {
        val model = safeAsync {
            // Arguments are positional: goalId, the tags string passed through unchanged, then the
            // projection.
            syriLinPageService.getMasterClassesForGoal(
                goalId,
                tags,
                ongoingSeriesQuery()
            )
        }.await()

        // Null when safeAsync yields null; otherwise the details field of the model.
        return model?.details
    }

    // Field projection for the ongoing series request.
    private fun ongoingSeriesQuery(): String = "{" +
            "\"ongoingSeries\":{\"_id\":1,\"properties\":{\"title\":1,\"features\":1,\"endTime\":1,\"startTime\":1,\"schedule\":{\"days\":1,\"from\":1,\"to\":1},\"instructors\":{\"id\":1,\"image\":1,\"name\":1,\"photo\":1,\"shortBio\":1,\"fullBio\":1}},\"marketingDetails\":{\"seriesImage\":1},\"isEnrolled\":1,\"isAutoEnrolled\":1}" +
            "}"

    // Field projection for the master class series tag request.
    private fun masterClassSeriesQuery(): String = "{\"masterClassSeries\":{\"_id\":1,\"titles\":1}}"
}
