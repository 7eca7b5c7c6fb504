/*
 * Reads and updates the signed-in student's record: profile, test submissions, pass details,
 * location, premium status, doubt stats and login state. The calls mix suspend functions with
 * RxJava Singles, and the Singles send their request only once subscribed. Several routes are
 * reached by more than one method with different parameters or return styles.
 */
package app.api

import com.dornerio.tbapp.models.blockedDetails.blockedUserDetails.BlockedUserDetails
import com.dornerio.tbapp.models.events.EventGsonStudent
import com.dornerio.tbapp.models.events.UserPassDetailsData
import com.dornerio.tbapp.models.events.UserStatsResponse
import com.dornerio.tbapp.models.leaderboard.LeaderBoardResponse
import com.dornerio.tbapp.models.referral.tnc.ReferralTnc
import com.dornerio.tbapp.models.testbookSelect.premium.TbSelectUserPremiumStatusResponse
import com.dornerio.tbapp.models.ui.AttemptedTestResponse
import io.reactivex.Single
import query.StudentPassQuery
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface StudentApi {
    @GET("api/v2/students/me")
    suspend fun getAsyncStudent(
        @Query("__projection") projection: String = ""
    ): EventGsonStudent

    /**
     * Same route as getTestSubmissionsByGoal; this one filters by targetId. A null targetId is
     * left out of the query.
     */
    @GET("api/v2/students/me/test-submissions")
    suspend fun getTestSubmissionsByTarget(
        @Query("_projection") projection: String,
        @Query("skip") skip: Long,
        @Query("limit") limit: Int,
        @Query("isQuiz") isQuiz: Boolean,
        @Query("targetId") targetId: String?
    ): AttemptedTestResponse

    /**
     * Filters by goalIds, passed as one string value. A null value omits the parameter.
     */
    @GET("api/v2/students/me/test-submissions")
    suspend fun getTestSubmissionsByGoal(
        @Query("_projection") projection: String,
        @Query("skip") skip: Long,
        @Query("limit") limit: Int,
        @Query("isQuiz") isQuiz: Boolean,
        @Query("goalIds") goalIds: String?
    ): AttemptedTestResponse

    /**
     * POST with every value in the query string and no body. updateStudentLocationState hits the
     * same route and adds stateName.
     */
    @POST("api/v2/students/me/partial")
    fun updateStudentLocation(
        @Query("gpsLat") gpsLat: Double,
        @Query("gpsLong") gpsLong: Double,
        @Query("gpsTimestamp") gpsTimestamp: String
    ): Single<Any?>

    @GET("api/v2/students/referrals/leaderboard")
    fun getReferralLeaderboard(@Query("_projection") projection: String): Single<LeaderBoardResponse>

    @GET
    suspend fun getReferralTnc(
        @Url url: String
    ): ReferralTnc

    /**
     * The default projection comes from StudentPassQuery.instance on each call that omits it.
     * getStudentPassDetails and StudentMiscApi.getPassDetails read the same route without one.
     */
    @GET("api/v2/students/me/pass-details")
    suspend fun getAsyncStudentPass(
        @Query("__projection") projection: String = StudentPassQuery.instance.getProjection()
    ): UserPassDetailsData

    @POST("api/v2/students/me/partial")
    fun updateStudentLocationState(
        @Query("gpsLat") gpsLat: Double,
        @Query("gpsLong") gpsLong: Double,
        @Query("gpsTimestamp") gpsTimestamp: String,
        @Query("stateName") stateName: String
    ): Single<Any?>

    @GET("api/v1/students/premium-info")
    suspend fun getPremiumInfo(
        @Query("isSkillCourse") isSkillCourse: Boolean
    ): TbSelectUserPremiumStatusResponse

    @GET("api/v1/doubt/stats/me")
    fun getDoubtStats(): Single<UserStatsResponse>

    /**
     * Unlike the me routes, this one takes the student id in the path.
     */
    @GET("api/v1/students/{sid}/login-state")
    suspend fun getLoginState(
        @Path("sid") sid: String
    ): BlockedUserDetails

    @GET("api/v2/students/me/pass-details")
    fun getStudentPassDetails(): Single<UserPassDetailsData>

    /**
     * Paged by skip and limit like the submission lookups, and returns the same
     * AttemptedTestResponse type.
     */
    @GET("api/v2/live-panel/attempted")
    suspend fun getLivePanelAttempted(
        @Query("__projection") projection: String,
        @Query("skip") skip: Long,
        @Query("limit") limit: Int
    ): AttemptedTestResponse
}
