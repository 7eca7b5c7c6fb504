/*
 * Adapts either an existing AnalyticsEvent7 or a NewsEventData into one trackable event. With a
 * wrapped event, every getter forwards to it. With news data, the action becomes the name, and
 * label and category fill both the bundle and the map. The private constructor takes both as
 * nullable, but each public constructor sets exactly one of them.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.params.NewsEventData
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/**
 * One trackable event built either from another event (handed on unchanged) or from a current
 * affairs interaction (NewsEventData: its action names the event, label and category are its
 * attributes).
 */
class AnalyticsEventWrapper private constructor(
    private val event: AnalyticsEvent7?,
    private val data: NewsEventData?
) : AnalyticsEvent() {

    constructor(event: AnalyticsEvent7) : this(event, null)

    constructor(data: NewsEventData) : this(null, data)

    /**
     * The wrapped event's name is used when there is one; otherwise the news action is used.
     */
    override fun getEventName(): String? = event?.eventName ?: data?.action

    override fun getEntityBundle(): Bundle? {
        if (event != null) return event.entityBundle
        val bundle = Bundle()
        bundle.putString("label", data?.label)
        bundle.putString("category", data?.category)
        return bundle
    }

    /**
     * For news data, the event, WebEngage and Branch getters all return the same label/category
     * map that getAttributes builds.
     */
    override fun getEventAttributes(): HashMap<String, Any>? =
        if (event != null) event.eventAttributes else getAttributes() as HashMap<String, Any>

    override fun getWebEngageAttributes(): HashMap<String, Any>? =
        if (event != null) event.webEngageAttributes else getAttributes() as HashMap<String, Any>

    override fun getBranchAttributes(): HashMap<String, Any>? =
        if (event != null) event.branchAttributes else getAttributes() as HashMap<String, Any>

    override fun getAttributes(): HashMap<*, *>? {
        if (event != null) return event.attributes
        map = HashMap<String, Any>()
        putAttribute("label", data?.label)
        putAttribute("category", data?.category)
        return map
    }

    /**
     * A wrapped event decides for itself. News data is tracked only by Firebase and WebEngage.
     */
    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean =
        event?.isSupportedBy(provider)
            ?: (provider == AnalyticsProvider.FIREBASE || provider == AnalyticsProvider.WEB_ENGAGE)
}
