/*
 * Packs five nullable strings describing a download into a Bundle under the event name "Download".
 * The Bundle is filled once when the object is built and is offered only to the FIREBASE provider.
 */
package app.analytics.events

import android.os.Bundle
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class DownloadEvent(
    screenCategory: String?,
    courseName: String?,
    action: String?,
    entityID: String?,
    entityName: String?
) : AnalyticsEvent() {

    private val bundle: Bundle = Bundle()

    private val eventName: String = "Download"

    init {
        // Bundle accepts null values, so a null argument still produces its key, holding null.
        bundle.putString("screenCategory", screenCategory)
        bundle.putString("courseName", courseName)
        bundle.putString("action", action)
        bundle.putString("entityID", entityID)
        bundle.putString("entityName", entityName)
    }

    override fun getEntityBundle(): Bundle = bundle

    override fun getEventName(): String = eventName

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean =
        provider == AnalyticsProvider.FIREBASE
}
