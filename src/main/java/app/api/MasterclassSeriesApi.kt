/*
 * Declares suspend calls for masterclass series and lessons. Four methods hit the same lessons
 * path and differ only in the filter they send: course ids, target id, super group or goal ids;
 * getLessonsOfASeries instead puts the series id in the path. List calls page with skip and limit,
 * defaulting to the first 10 items, and most send a __projection built by MasterclassFilters so
 * the server returns only the listed fields. Each call throws on an error status.
 */
package app.api

import app.exam.MasterclassFilters
import com.dornerio.tbapp.models.masterclassmodule.enroll.EnrolledModel
import com.dornerio.tbapp.models.masterclassmodule.enroll.EnrolledReqModel
import com.dornerio.tbapp.models.masterclassmodule.mcCategory.MCSuperGroupModel
import com.dornerio.tbapp.models.masterclassmodule.mcDetails.OngoingSeriesModel
import com.dornerio.tbapp.models.masterclassmodule.mcDetails.SeriesDetailsModel
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.LessonsModel
import com.dornerio.tbapp.models.masterclassmodule.remind.RemindMeModel
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface MasterclassSeriesApi {

    /**
     * Like the target and super-group variants, this defaults to free, non-skill-course lessons.
     */
    @GET("api/v1/mclass-series/lessons")
    suspend fun getAllLessonsByCourseId(
        @Query("courseIds") courseIds: String,
        @Query("lessonType") lessonType: String,
        @Query("skip") skip: Int = 0,
        @Query("limit") limit: Int = 10,
        @Query("__projection") projection: String = MasterclassFilters.getLessonsFilterJson(),
        @Query("isSkillCourse") isSkillCourse: Boolean = false,
        @Query("purchaseType") purchaseType: String = "free"
    ): LessonsModel

    @GET("api/v1/mclass-series/lessons")
    suspend fun getAllLessonsByTargetId(
        @Query("targetId") targetId: String,
        @Query("lessonType") lessonType: String,
        @Query("skip") skip: Int = 0,
        @Query("limit") limit: Int = 10,
        @Query("__projection") projection: String = MasterclassFilters.getLessonsFilterJson(),
        @Query("isSkillCourse") isSkillCourse: Boolean = false,
        @Query("purchaseType") purchaseType: String = "free"
    ): LessonsModel

    /**
     * isForYou has no default and sits between defaulted parameters, so callers pass it by name
     * unless they supply every earlier argument in order.
     */
    @GET("api/v1/mclass-series/lessons")
    suspend fun getAllLessons(
        @Query("superGroupId") superGroupId: String,
        @Query("lessonType") lessonType: String,
        @Query("skip") skip: Int = 0,
        @Query("isForYou") isForYou: Boolean,
        @Query("limit") limit: Int = 10,
        @Query("__projection") projection: String = MasterclassFilters.getLessonsFilterJson(),
        @Query("isSkillCourse") isSkillCourse: Boolean = false,
        @Query("purchaseType") purchaseType: String = "free"
    ): LessonsModel

    @GET("/api/v1/mclass-series/{masterclassId}")
    suspend fun getASeriesDetailsBymId(
        @Path("masterclassId") masterclassId: String,
        @Query("__projection") projection: String = MasterclassFilters.getSeriesFilterJson()
    ): SeriesDetailsModel

    /**
     * encoded = true sends the map's keys and values as given, so callers must URL-encode them;
     * the fixed projection asks only for each ongoing series' id, title, times, enrollment flag,
     * images and modules, and Retrofit encodes it like any query value.
     */
    @GET("/api/v1/mclass-series/ongoing")
    suspend fun getAllOngoing(
        @QueryMap(encoded = true) params: Map<String, String>,
        @Query("skip") skip: Int = 0,
        @Query("limit") limit: Int = 10,
        @Query("isForYou") isForYou: Boolean,
        @Query("__projection") projection: String = "{\"ongoingSeries\":{\"_id\":1,\"properties\":{\"title\":1,\"createdOn\":1,\"startTime\":1,\"endTime\":1},\"isEnrolled\":1,\"marketingDetails\":{\"thumb\":1,\"pitchImage\":1,\"seriesImage\":1},\"modules\":{\"id\":1,\"name\":1,\"type\":1,\"isLive\":1}}}",
        @Query("isSkillCourse") isSkillCourse: Boolean = false,
        @Query("purchaseType") purchaseType: String = "free"
    ): OngoingSeriesModel

    /**
     * Both filters are required here, unlike the defaulted ones on the lesson calls.
     */
    @GET("/api/v1/mclass-series/super-groups")
    suspend fun fetchSuperGroups(
        @Query("isSkillCourse") isSkillCourse: Boolean,
        @Query("purchaseType") purchaseType: String
    ): MCSuperGroupModel

    /**
     * Sends no isSkillCourse or purchaseType, so the series id alone scopes the lessons.
     */
    @GET("api/v1/mclass-series/{masterclassId}/lessons")
    suspend fun getLessonsOfASeries(
        @Path("masterclassId") masterclassId: String,
        @Query("lessonType") lessonType: String,
        @Query("skip") skip: Int = 0,
        @Query("limit") limit: Int = 10,
        @Query("__projection") projection: String = MasterclassFilters.getLessonsFilterJson()
    ): LessonsModel

    /**
     * purchaseType defaults to paid here, unlike the free default of the other lesson listings;
     * paging works the same, so the second page is skip = 10 with the default limit.
     */
    @GET("api/v1/mclass-series/lessons")
    suspend fun getAllLessonsByGoalId(
        @Query("goalIds") goalIds: String,
        @Query("lessonType") lessonType: String,
        @Query("skip") skip: Int = 0,
        @Query("limit") limit: Int = 10,
        @Query("__projection") projection: String = MasterclassFilters.getLessonsFilterJson(),
        @Query("isSkillCourse") isSkillCourse: Boolean = false,
        @Query("purchaseType") purchaseType: String = "paid"
    ): LessonsModel

    /**
     * Takes a raw OkHttp RequestBody, as MasterclassLessonsApi.createReminder does, so the caller
     * chooses the content and media type.
     */
    @POST("/api/v1/reminders")
    suspend fun createReminder(
        @Body reminderBody: RequestBody
    ): RemindMeModel

    /**
     * Declares a JSON content type for the serialized EnrolledReqModel posted to the series
     * activity path.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v1/mclass-series/{masterclassId}/activity")
    suspend fun enrollInSeries(
        @Path("masterclassId") masterclassId: String,
        @Body activityBody: EnrolledReqModel
    ): EnrolledModel
}
