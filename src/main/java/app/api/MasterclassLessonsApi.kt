/*
 * Declares suspend calls for the masterclass lessons screen: setting the active goal, fetching
 * banners, listing lessons in a date range and creating reminders.
 */
package app.api

import com.dornerio.tbapp.models.masterclassmodule.remind.RemindMeModel
import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassLanding.enrollGoal.MasterclassEnrollGoalResponse
import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassLanding.getLessons.MasterclassLessonsResponse
import com.dornerio.tbapp.models.misc.AppBannerData
import okhttp3.RequestBody
import query.LessonsGroupingQuery
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface MasterclassLessonsApi {

    @POST("/api/v2/students/goals")
    suspend fun postSelectedGoal(
            @Query("gid") goalId: String,
            @Query("activity") activity: String = "currentActiveGoal",
    ): MasterclassEnrollGoalResponse

    /**
     * The caller supplies the full banner URL; the Response wrapper keeps an error status from
     * throwing, so callers check isSuccessful.
     */
    @GET
    suspend fun fetchBannerData(
            @Url url: String,
            @Query("sid") sid: String,
            @Query("page") page: String,
            @Query("groupTag") groupTag: String,
    ): Response<AppBannerData>

    /**
     * Parameters defaulting to null are left out of the query by Retrofit, so target, lesson type
     * and paging filters apply only when set, while purchaseType (free) and enrollInfoRequired
     * (true) are always sent.
     */
    @GET("/api/v2/mclass-series/lessons")
    suspend fun getAllLessonsByGroupTagAndBetweenTwoDates(
        @Query("groupTagId") groupTagId: String,
        @Query("goalIds") goalIds: String,
        @Query("targetId") targetId: String? = null,
        @Query("dateFrom") dateFrom: String,
        @Query("dateTo") dateTo: String,
        @Query("lessonType") lessonType: String? = null,
        @Query("purchaseType") purchaseType: String = "free",
        @Query("enrollInfoRequired") enrollInfoRequired: Boolean = true,
        @Query("nextNLesson") nextNLesson: Int? = null,
        @Query("skip") skip: Int? = null,
        @Query("limit") limit: Int? = null,
        @Query("__projection") projection: String = LessonsGroupingQuery.query(),
    ): MasterclassLessonsResponse

    /**
     * Takes a raw OkHttp RequestBody, so the caller sets both the content and its media type.
     */
    @POST("/api/v1/reminders")
    suspend fun createReminder(
        @Body reminderBody: RequestBody
    ): RemindMeModel
}
