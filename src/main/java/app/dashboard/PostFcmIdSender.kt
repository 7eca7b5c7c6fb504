/*
 * Sends the stored FCM id to the dashboard service through updateFcmId; nothing is returned to the
 * caller.
 */
package app.dashboard

import kotlinx.coroutines.CoroutineScope

internal class PostFcmIdSender(
        private val repository: DashboardRepository,
        private val fcmId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        repository.getDashboardService().updateFcmId(fcmId)
    }
}
