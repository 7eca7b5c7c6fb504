/*
 * Declares three Retrofit suspend calls keyed by the student id sid: a paged notification list, a
 * notification count and a delete. Each returns its decoded response directly, so a non-2xx reply
 * surfaces as a thrown HttpException.
 */
package app.api

import com.dornerio.tbapp.models.notification.NotificationCountResponse
import com.dornerio.tbapp.models.notification.NotificationDeleteResponse
import com.dornerio.tbapp.models.notification.NotificationResponse
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface NotificationApi {
    @GET("api/v2/students/{sid}/notification")
    suspend fun getNotifications(
        @Path("sid") sid: String,
        @Query("skip") skip: Int,
        @Query("limit") limit: Int,
        ): NotificationResponse

    @GET("api/v2/students/{sid}/notification/count")
    suspend fun getNotificationCount(
        @Path("sid") sid: String,
        @Query("isSkillCourse") isSkillCourse: Boolean,
        ): NotificationCountResponse

    /**
     * activities is one query string, so the caller must combine several activities into it.
     */
    @DELETE("api/v2/students/{sid}/notification")
    suspend fun deleteNotification(
        @Path("sid") sid: String,
        @Query("activities") activities: String
    ): NotificationDeleteResponse
}
