/*
 * Retrofit endpoints, all suspend functions, for one goal's stats: the user's own stats, a page of
 * the leaderboard around the user, and marking a streak as seen. Each call puts goalId into the
 * path.
 */
package goals.api

import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.testbookSelect.response.EmptyResponse
import com.dornerio.tbapp.models.tb_super.analytics.api.UserSuperStatsData
import com.dornerio.tbapp.models.tb_super.analytics.api.WeeklyLeaderboardData
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface GoalStatsApi {
    @GET("api/v1/goals/{goalId}/stats/me")
    suspend fun getUserStats(
        @Path("goalId") goalId: String,
        @Query("__projection") projection: String,
    ): BaseResponse<UserSuperStatsData>

    /**
     * Pages are selected with skip and limit. limit defaults to 10 entries.
     */
    @GET("api/v1/goals/{goalId}/leaderboard/me")
    suspend fun getLeaderboardData(
        @Path("goalId") goalId: String,
        @Query("skip") skip: Int,
        @Query("limit") limit: Int = 10,
        @Query("__projection") projection: String = ""
    ): BaseResponse<WeeklyLeaderboardData>

    /**
     * A POST with no body. The type query names which streak was seen.
     */
    @POST("api/v1/goals/{goalId}/stats/streak-seen")
    suspend fun markStreakSeen(
        @Path("goalId") goalId: String,
        @Query("type") type: String,
    ): EmptyResponse
}
