/*
 * Declares suspend calls behind the masterclass landing screens: tag and goal info, series
 * groupings, one series and its lessons, joining a series and choosing a group tag. Each GET sends
 * a __projection whose default comes from a query object and is recomputed per call, so the server
 * returns only those fields. Tag and goal info return Retrofit's Response wrapper, which does not
 * throw on an error status, so callers check isSuccessful and a nullable body; the other methods
 * throw instead.
 */
package app.api

import com.dornerio.tbapp.models.masterclassmodule.v2.getLessonByMcSeriesID.MasterclassSeriesLessonResponse
import com.dornerio.tbapp.models.masterclassmodule.v2.getTagInfo.TagInfoResponse
import com.dornerio.tbapp.models.masterclassmodule.v2.getgoalInfo.GoalInfoResponse
import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassJoinUnjoin.MasterclassJoinSeriesReqModel
import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassJoinUnjoin.MasterclassSeriesJoinResponse
import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassLanding.postSelectedGroupTag.MasterclassSelectedGroupTagResponse
import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassOnDashboard.MasterclassDashboardGroupsResponse
import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassSeries.getSeriesDetail.MasterclassSeriesResponse
import query.GoalQuery
import query.LessonsQuery
import query.MasterclassGroupsQuery
import query.MasterclassSeriesQuery
import query.TagInfoQuery
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MasterclassLandingApi {

    @GET("/api/v1/client-tags/{tagID}")
    suspend fun getTagsIngoByID(
        @Path("tagID") tagId: String,
        @Query("__projection") projection: String = TagInfoQuery.projection(),
    ): Response<TagInfoResponse>

    @GET("/api/v1/mclass-series/grouping")
    suspend fun getMasterclassGroups(
        @Query("showAll") showAll: Boolean = false,
        @Query("__projection") projection: String = MasterclassGroupsQuery.query(),
    ): MasterclassDashboardGroupsResponse

    @GET("/api/v1/mclass-series/{seriesID}")
    suspend fun getMasterclassSeriesByID(
        @Path("seriesID") seriesId: String,
        @Query("__projection") projection: String = MasterclassSeriesQuery.query(),
    ): MasterclassSeriesResponse

    /**
     * Posts a JSON activity body to the same activity path that
     * MasterclassSeriesApi.enrollInSeries uses, but parses a different response type.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v1/mclass-series/{masterclassId}/activity")
    suspend fun joinSeries(
        @Path("masterclassId") masterclassId: String,
        @Body joinSeriesReqModel: MasterclassJoinSeriesReqModel
    ): MasterclassSeriesJoinResponse

    /**
     * skip and limit have no defaults yet follow defaulted parameters, so a caller leaving
     * isRecent or lessonType at default must name them; the third page of 10 is skip = 20, limit =
     * 10.
     */
    @GET("/api/v1/mclass-series/{seriesID}/lessons")
    suspend fun getMasterclassLessonByMcSeriesID(
        @Path("seriesID") seriesId: String,
        @Query("isRecent") isRecent: Boolean = false,
        @Query("lessonType") lessonType: String = "",
        @Query("skip") skip: Int,
        @Query("limit") limit: Int,
        @Query("__projection") projection: String = LessonsQuery.query()
    ): MasterclassSeriesLessonResponse

    @PUT("/api/v2/students")
    suspend fun selectGroupTag(
        @Query("groupTagId") groupTagId: String
    ): MasterclassSelectedGroupTagResponse

    @GET("api/v1/goals/{goalId}")
    suspend fun getGoalInfoByID(
        @Path("goalId") goalId: String,
        @Query("__projection") projection: String = GoalQuery.query()
    ): Response<GoalInfoResponse>
}
