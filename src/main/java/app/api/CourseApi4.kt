/*
 * Declares Retrofit endpoints for class and course screens: schedules, current activity,
 * announcements, the class dashboard, course details, leaderboard, attendance and stats. A call
 * comes as a suspend function that returns the decoded body directly, as an Rx function whose
 * Single performs the request when subscribed, or as both, so callers can pick the style their
 * layer uses. Paths starting with "/" resolve from the host root, while the others resolve
 * relative to the base URL. That difference matters only if the base URL carries a path of its
 * own.
 */
package app.api

import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.selvoLia.SelvoLiaDashboardResponse
import com.dornerio.tbapp.models.selvoLia.announcements.GetAnnouncementsResponse
import com.dornerio.tbapp.models.selvoLia.currentActivity.CurrentActivityData
import com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaScheduleResponse
import com.dornerio.tbapp.models.selvoLia.selectDashboard.ClassAttendance
import com.dornerio.tbapp.models.selvoLia.selectDashboard.SelectDashboardLeaderboardData
import com.dornerio.tbapp.models.selvoLia.selectDashboard.classLeaderboard.ClassLeaderboard
import com.dornerio.tbapp.models.testbookSelect.dailySchedule.DailyScheduleClassResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.Single

interface CourseApi4 {

    /**
     * Uses the same route as getCourseSchedule but sends no __projection or purchaseInstanceId.
     * Returning a Single requires an RxJava call adapter registered on the Retrofit instance.
     */
    @GET("api/v2_1/products/{courseId}")
    fun getCourseScheduleRx(
        @Path("courseId") courseId: String
    ): Single<SelvoLiaScheduleResponse>

    /**
     * Suspend endpoints like this one throw Retrofit's HttpException on a non-2xx reply instead of
     * returning a value, so callers need their own error handling.
     */
    @GET("api/v1/students/me/current-activity")
    suspend fun getCurrentActivity(@Query("classId") classId: String) : CurrentActivityData

    @GET("/api/v1/gen-announcements")
    suspend fun getGenAnnouncements(@Query("docId") docId: String,
                                    @Query("collection") collection: String) : GetAnnouncementsResponse

    /**
     * Builds exactly the same request as getGenAnnouncements, and both decode into
     * GetAnnouncementsResponse.
     */
    @GET("/api/v1/gen-announcements")
    suspend fun getAnnouncements(@Query("docId") docId: String,
                                 @Query("collection") collection: String): GetAnnouncementsResponse

    /**
     * Rx form of the same announcements request; each subscription to the returned Single issues a
     * new call.
     */
    @GET("/api/v1/gen-announcements")
    fun getGenAnnouncementsRx(
        @Query("docId") docId: String,
        @Query("collection") collection: String
    ): Single<GetAnnouncementsResponse>

    /**
     * supportsLesson defaults to true, so a call that passes only productId sends
     * supportsLesson=true. Kotlin fills in the default before Retrofit builds the request.
     */
    @GET("api/v1/classes/{productId}/dashboard")
    fun getSelvoLiaDashboard(
        @Path("productId") productId: String,
        @Query("supportsLesson") supportsLesson: Boolean = true
    ): Single<SelvoLiaDashboardResponse>

    /**
     * purchaseInstanceId defaults to an empty string, and the parameter is still included in the
     * query when the default is used.
     */
    @GET("api/v2_1/products/{courseId}")
    suspend fun getCourseSchedule(@Path("courseId") courseId: String,
                                  @Query("__projection") projection: String,
                                  @Query("purchaseInstanceId") purchaseInstanceId: String = ""): SelvoLiaScheduleResponse

    /**
     * All five query values are required and carry no defaults. modulesFrom and modulesTo are
     * strings, so the caller formats them.
     */
    @GET("api/v1/students/me/class-schedule")
    suspend fun getDailySchedule(@Query("classId") classId: String,
                                 @Query("modulesFrom") modulesFrom: String,
                                 @Query("modulesTo") modulesTo: String,
                                 @Query("supportsLesson") supportsLesson: Boolean,
                                 @Query("__projection") projection: String): DailyScheduleClassResponse


    /**
     * Sends the same request as getDailySchedule under another name.
     */
    @GET("api/v1/students/me/class-schedule")
    suspend fun getDailyClassSchedule(@Query("classId") classId: String,
                                 @Query("modulesFrom") modulesFrom: String,
                                 @Query("modulesTo") modulesTo: String,
                                 @Query("supportsLesson") supportsLesson: Boolean,
                                 @Query("__projection") projection: String): DailyScheduleClassResponse


    /**
     * Rx counterpart of getDailySchedule, taking the same five required values.
     */
    @GET("api/v1/students/me/class-schedule")
    fun getDailyScheduleRx(@Query("classId") classId: String,
                                 @Query("modulesFrom") modulesFrom: String,
                                 @Query("modulesTo") modulesTo: String,
                                 @Query("supportsLesson") supportsLesson: Boolean,
                                 @Query("__projection") projection: String): Single<DailyScheduleClassResponse>


    /**
     * Shares the products route with getCourseSchedule but decodes the reply into CourseResponse
     * instead of SelvoLiaScheduleResponse.
     */
    @GET("api/v2_1/products/{classId}")
    suspend fun getCourseDetails(@Path("classId") classId: String,
                         @Query("__projection") projection: String): CourseResponse


    /**
     * skip is required and limit defaults to 10, so paging goes by offset. For example, the third
     * page of ten is skip = 20, limit = 10. The projection defaults to an empty string.
     */
    @GET("api/v1/class/{classId}/leaderboard/me")
    suspend fun getLeaderboardData(
        @Path("classId") classId: String,
        @Query("fields") fields: String,
        @Query("skip") skip: Int,
        @Query("limit") limit: Int = 10,
        @Query("__projection") projection: String = ""
    ): ClassLeaderboard

    /**
     * Rx form with no defaults, so every argument, including limit and projection, must be passed.
     */
    @GET("api/v1/class/{classId}/leaderboard/me")
    fun getLeaderboardDataRx(
        @Path("classId") classId: String,
        @Query("fields") fields: String,
        @Query("skip") skip: Int,
        @Query("limit") limit: Int,
        @Query("__projection") projection: String
    ): Single<ClassLeaderboard>

    /**
     * Takes only the class id in the path and sends no query parameters.
     */
    @GET("api/v1/class/{classId}/attendance/me")
    suspend fun getMyClassAttendance(
        @Path("classId") classId: String,
    ): ClassAttendance

    /**
     * Path-only request whose reply is decoded into SelectDashboardLeaderboardData.
     */
    @GET("api/v1/class/{classId}/stats/me")
    suspend fun getMyClassStats(
        @Path("classId") classId: String
    ): SelectDashboardLeaderboardData

}
