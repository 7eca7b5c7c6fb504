/*
 * Turns one ComponentEventData into the "component_activity" event for Firebase and WebEngage.
 * getEntityBundle builds the Firebase Bundle and getAttributes builds the WebEngage map, and both
 * read the same eleven fields under the same keys. A field added to ComponentEventData must
 * therefore be added to both methods to reach both providers.
 */
package events

import android.os.Bundle
import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/**
 * The goal-pitch promo component's activity event (Firebase and WebEngage): one event name, the
 * action ("componentClosed", "couponClaimedFromSticky", ...) among its attributes.
 */
class ActiveQuizItemBinding(private val data: ComponentEventData) : AnalyticsEvent() {

    override fun getEventName(): String = "component_activity"

    /**
     * A new Bundle is built on every call. Because data is a data class of vals, repeated calls
     * give bundles with equal contents.
     */
    override fun getEntityBundle(): Bundle = Bundle().apply {
        putString("sourceCardID", data.sourceCardId)
        putString("sourceCardName", data.sourceCardName)
        putString("entityID", data.entityId)
        putString("entityName", data.entityName)
        putString("courseID", data.courseId)
        putString("courseName", data.courseName)
        putString("action", data.action)
        putString("groupTagID", data.groupTagId)
        putString("groupTagName", data.groupTagName)
        putString("couponCode", data.couponCode)
        putString("facultyName", data.facultyName)
    }

    /**
     * The cast is unchecked under type erasure; every key put into the map is a String literal.
     */
    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    override fun getAttributes(): HashMap<*, *> {
        // The inherited map is replaced with a fresh HashMap before it is filled and is then
        // returned, so each call begins from an empty map.
        map = HashMap()
        putAttribute("sourceCardID", data.sourceCardId)
        putAttribute("sourceCardName", data.sourceCardName)
        putAttribute("entityID", data.entityId)
        putAttribute("entityName", data.entityName)
        putAttribute("courseID", data.courseId)
        putAttribute("courseName", data.courseName)
        putAttribute("action", data.action)
        putAttribute("groupTagID", data.groupTagId)
        putAttribute("groupTagName", data.groupTagName)
        putAttribute("couponCode", data.couponCode)
        putAttribute("facultyName", data.facultyName)
        return map
    }

    /**
     * Null or any other provider gets false.
     */
    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean =
        provider == AnalyticsProvider.FIREBASE || provider == AnalyticsProvider.WEB_ENGAGE
}
