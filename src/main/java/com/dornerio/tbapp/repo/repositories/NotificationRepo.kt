/*
 * Fetches, counts and deletes the current user's notifications through NotificationApi. Each call
 * runs on ioDispatcher and reads the user id from AppPrefs at call time. A delete response gets
 * the caller's list position written onto it before it is returned.
 */
package com.dornerio.tbapp.repo.repositories

import app.api.NotificationApi
import com.dornerio.tbapp.models.notification.NotificationCountResponse
import com.dornerio.tbapp.models.notification.NotificationDeleteResponse
import com.dornerio.tbapp.models.notification.NotificationResponse
import com.dornerio.tbapp.network.BaseRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import app.prefs.AppPrefs

class NotificationRepo : BaseRepository() {
    /**
     * Created once per repository instance from getRetrofit(), and shared by every method below.
     */
    val api: NotificationApi = getRetrofit().create(NotificationApi::class.java)

    suspend fun getNotification(page: Int, limit: Int): NotificationResponse {
        return withContext(ioDispatcher) {
            // The async block is awaited at once, so the request runs in order inside the IO
            // context rather than in parallel.
            async { api.getNotifications(AppPrefs.getUserId(), page, limit) }.await()
        }
    }

    /**
     * The unreadOnly flag is passed to the API unchanged and is false unless the caller sets it.
     */
    suspend fun getNotificationCount(unreadOnly: Boolean = false): NotificationCountResponse {
        return withContext(ioDispatcher) {
            async { api.getNotificationCount(AppPrefs.getUserId(), unreadOnly) }.await()
        }
    }

    suspend fun deleteNotification(
        notificationId: String,
        deletePosition: Int
    ): NotificationDeleteResponse {
        return withContext(ioDispatcher) {
            val response = async {
                api.deleteNotification(AppPrefs.getUserId(), notificationId)
            }
            withDeletePosition(response.await(), deletePosition)
        }
    }

    private fun withDeletePosition(
        response: NotificationDeleteResponse,
        deletePosition: Int
    ): NotificationDeleteResponse {
        // This changes the response object in place and returns that same instance.
        response.deletePosition = deletePosition
        return response
    }
}
