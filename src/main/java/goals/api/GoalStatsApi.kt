package goals.api

import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.testbookSelect.response.EmptyResponse
import com.dornerio.tbapp.models.tb_super.analytics.api.UserSuperStatsData
import com.dornerio.tbapp.models.tb_super.analytics.api.WeeklyLeaderboardData
import retrofit2.http.GET as f_2
import retrofit2.http.POST as o_2
import retrofit2.http.Path as s_2
import retrofit2.http.Query as t

/**
 * Each call takes the goal id as a path segment; the projection query selects which fields of the
 * stats payload are returned.
 */
interface GoalStatsApi {
    @f_2("api/v1/goals/{goalId}/stats/me")
    suspend fun getUserStats(
        @s_2("goalId") goalId: String,
        @t("__projection") projection: String,
    ): BaseResponse<UserSuperStatsData>

    @f_2("api/v1/goals/{goalId}/leaderboard/me")
    suspend fun getLeaderboardData(
        @s_2("goalId") goalId: String,
        @t("skip") skip: Int,
        @t("limit") limit: Int = 10,
        @t("__projection") projection: String = ""
    ): BaseResponse<WeeklyLeaderboardData>

    /**
     * Sent once per streak type; the response body carries nothing to read.
     */
    @o_2("api/v1/goals/{goalId}/stats/streak-seen")
    suspend fun markStreakSeen(
        @s_2("goalId") goalId: String,
        @t("type") type: String,
    ): EmptyResponse
}
