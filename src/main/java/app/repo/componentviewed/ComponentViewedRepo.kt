/*
 * Posts analytics events to an event-ingestion service through an API interface created from
 * retrofit. All three suspend methods switch to ioDispatcher before the call, and each puts
 * AppPrefs.getUserId() into the body as sid. The two ZalmeRen methods build the same
 * ZalmeRenEventBody with type "zalmeRen" and differ only in the event name. postComponentViewed
 * maps its string arguments into a ComponentViewedPostBody and returns the server's
 * PostResponseBody.
 */
package app.repo.componentviewed

import api.zalmeren.ZalmeRenApi
import app.analytics.ZalmeRenClickedEventAttributes
import app.analytics.ZalmeRenEventAttributes
import app.prefs.AppPrefs
import com.dornerio.tbapp.models.ComponentViewedPostBody
import com.dornerio.tbapp.models.ZalmeRenEventBody
import com.dornerio.tbapp.models.PostResponseBody
import com.dornerio.tbapp.network.BaseRepository
import kotlinx.coroutines.withContext

class ComponentViewedRepo : BaseRepository() {

    /**
     * Created once per repo instance, so every method shares one API object.
     */
    private val api = retrofit.create<ZalmeRenApi>(ZalmeRenApi::class.java)

    /**
     * Returns Unit, so the result of postZalmeRenEvent is dropped; anything the call throws
     * reaches the caller through withContext.
     */
    suspend fun sendZalmeRenClickedEvent(attributes: ZalmeRenClickedEventAttributes): Unit =
        withContext(ioDispatcher) {
            api.postZalmeRenEvent(
                "https://eventingestion.example/api/v1/events",
                "cta-click",
                ZalmeRenEventBody(
                    goalId = attributes.goalID,
                    isPaid = attributes.isPaid,
                    screen = attributes.screen,
                    purchasedGoals = attributes.purchasedGoals,
                    type = "zalmeRen",
                    sid = AppPrefs.getUserId()
                )
            )
        }

    suspend fun sendZalmeRenViewedEvent(attributes: ZalmeRenEventAttributes): Unit =
        withContext(ioDispatcher) {
            // Differs from the clicked event only in the event name "component-viewed".
            api.postZalmeRenEvent(
                "https://eventingestion.example/api/v1/events",
                "component-viewed",
                ZalmeRenEventBody(
                    goalId = attributes.goalID,
                    isPaid = attributes.isPaid,
                    screen = attributes.screen,
                    purchasedGoals = attributes.purchasedGoals,
                    type = "zalmeRen",
                    sid = AppPrefs.getUserId()
                )
            )
        }

    /**
     * Argument names differ from the body fields: componentName becomes screen, examCipher goalId,
     * examName entityId, type popupType and viewTime groupingId.
     */
    suspend fun postComponentViewed(
        componentName: String,
        examName: String,
        examCipher: String,
        type: String,
        viewTime: String
    ): PostResponseBody =
        withContext(ioDispatcher) {
            // The event name is part of this URL rather than a separate argument, and sid goes
            // through orEmpty(), which the ZalmeRen methods do not do.
            api.postComponentViewed(
                "https://eventingestion.example/api/v1/events/component-viewed",
                ComponentViewedPostBody(
                    screen = componentName,
                    popupType = type,
                    goalId = examCipher,
                    entityId = examName,
                    groupingId = viewTime,
                    sid = AppPrefs.getUserId().orEmpty()
                )
            )
        }
}
