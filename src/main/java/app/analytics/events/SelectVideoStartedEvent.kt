/*
 * Records that a video started, under the caller's event name or under select_video_started when
 * the name is null. The init block fills a Bundle with thirteen fields for getEntityBundle.
 * getAttributes builds a map with the same keys on every call, and getWebEngageAttributes reuses
 * that map. Whether a name was supplied also decides whether WebEngage receives the event.
 */
package app.analytics.events

import android.os.Bundle
import app.exam.MasterclassFilters
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider
import com.dornerio.tbapp.analytics.analytics_events.attributes.SelectVideoStartedEventAttributes

class SelectVideoStartedEvent(selectVideoStartedEventAttributes:SelectVideoStartedEventAttributes,eventName:String?) : AnalyticsEvent7() {

    /**
     * This holds the constructor's object itself, so getAttributes reads its state at each call,
     * while the bundle keeps the values from construction.
     */
    private val attributes = selectVideoStartedEventAttributes
    private var bundle = Bundle()
    private val eventName=eventName

    init {
        // Replaces the Bundle created at the declaration; the property initializers run before
        // this block, so attributes is already set here.
        bundle = Bundle()
        bundle.apply {
            putString("entityID",attributes.entityID)
            putString("productID",attributes.productId)
            // The screen value passes through appendZaltetiaSuffix with the event name, using
            // "" when the name is null; getAttributes repeats the same call so both outputs match.
            putString("screen", MasterclassFilters.appendZaltetiaSuffix(eventName ?: "", attributes.screen))
            putString("previousScreen",attributes.previousScreen)
            putString("clickText",attributes.clickText)
            putString("productName",attributes.productName)
            putString("target",attributes.target)
            putString("entityName",attributes.entityName)
            putString("type",attributes.type)
            putString("pitchedProductID",attributes.pitchedProductID)
            putString("pitchedProductName",attributes.pitchedProductName)
            putString("groupTagID",attributes.groupTagID)
            // groupTagName is filled from the groupTag field, and the map does the same.
            putString("groupTagName",attributes.groupTag)
        }
    }


    override fun getEntityBundle(): Bundle? {
        return bundle
    }

    override fun getEventName(): String {
     // A null name falls back to select_video_started here, while the screen calls pass "" rather
     // than this fallback.
     return eventName ?: "select_video_started"
    }

    override fun getWebEngageAttributes(): HashMap<String, Any>? {
        return getAttributes() as HashMap<String,Any>
    }

    override fun getAttributes(): HashMap<*, *>? {

        map = HashMap()
        putAttribute("entityID",attributes.entityID)
        putAttribute("productID",attributes.productId)
        putAttribute(
            "screen", MasterclassFilters.appendZaltetiaSuffix(
                eventName ?: "",
                attributes.screen
            )
        )
        putAttribute("previousScreen",attributes.previousScreen)
        putAttribute("clickText",attributes.clickText)
        putAttribute("productName",attributes.productName)
        putAttribute("target",attributes.target)
        putAttribute("entityName",attributes.entityName)
        putAttribute("type",attributes.type)
        putAttribute("pitchedProductID",attributes.pitchedProductID)
        putAttribute("pitchedProductName",attributes.pitchedProductName)
        putAttribute("groupTagID",attributes.groupTagID)
        putAttribute("groupTagName",attributes.groupTag)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        when (provider) {
            // WebEngage receives the event only when a name was passed in, and Firebase always
            // does; an instance built with a null name therefore goes to Firebase alone.
            AnalyticsProvider.WEB_ENGAGE -> return eventName != null
            AnalyticsProvider.FIREBASE -> return true
            else -> {}
        }
        return false
    }

}
