/*
 * Sends the news-screen impression to WebEngage and Firebase with one screen value. The bundle is
 * filled once at construction, but the map is rebuilt from the holder on every getAttributes call.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.ValueHolder
import com.dornerio.tbapp.analytics.AnalyticsRouter

/**
 * Impression of the current-affairs news screen; the one attribute, "screen", is the holder's value
 * (NewsFragment passes "News").
 */
class CaNewsPopupImpressionEvent(private val valueHolder: ValueHolder) : AnalyticsEvent() {

    override fun getEventName() = Companion.eventName

    /**
     * Must stay above the init block that writes into it, because Kotlin runs property
     * initialisers and init blocks in source order.
     */
    private var bundle = Bundle()

    init {
        bundle.putString("screen", valueHolder.value)
    }

    override fun getEntityBundle(): Bundle {
        return bundle
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> {
        return getAttributes() as HashMap<String, Any>
    }

    override fun getAttributes(): HashMap<*, *>? {
        attributes = HashMap()
        putAttribute("screen", valueHolder.value)
        return attributes
    }

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?) = when (provider) {
        AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE, AnalyticsRouter.AnalyticsProvider.FIREBASE -> true
        else -> false
    }

    /**
     * Being const, it lets the name be read without building an event.
     */
    companion object {
        const val eventName = "ca_news_popup_impression"
    }
}
