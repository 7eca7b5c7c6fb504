/*
 * Maps a ReviewState into a "tag_clicked" event, with verified as a Boolean and headline, author,
 * body and date as strings. The Bundle and the attribute map use the same keys in the same order,
 * and only Firebase and WebEngage providers are accepted.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.ReviewState
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/**
 * A filter tag clicked on a course or educator list.
 */
class TagClickEvent(private val attributes: ReviewState) : AnalyticsEvent() {

    override fun getEventName(): String = "tag_clicked"

    /**
     * A new Bundle is built on every call, so a caller can change one without affecting later
     * events.
     */
    override fun getEntityBundle(): Bundle = Bundle().apply {
        putBoolean("verified", attributes.verified)
        putString("headline", attributes.headline)
        putString("author", attributes.author)
        putString("body", attributes.body)
        putString("date", attributes.date)
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    override fun getAttributes(): HashMap<*, *> {
        map = HashMap()
        putAttribute("verified", attributes.verified)
        putAttribute("headline", attributes.headline)
        putAttribute("author", attributes.author)
        putAttribute("body", attributes.body)
        putAttribute("date", attributes.date)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean =
        provider == AnalyticsProvider.FIREBASE || provider == AnalyticsProvider.WEB_ENGAGE
}
