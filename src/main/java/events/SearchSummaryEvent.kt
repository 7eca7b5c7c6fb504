package events

import android.os.Bundle
import app.analytics.CountedTextItem
import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter

/**
 * The summary of one search: the term (name), how many results it gave (count), the result
 * categories it missed or the result text (category) and the screen it ran on (url).
 * Sent to Firebase and WebEngage.
 */
class SearchSummaryEvent(private val item: CountedTextItem) : AnalyticsEvent() {

    override fun getEventName(): String = "search_summary"

    override fun getEntityBundle(): Bundle = toBundle()

    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    override fun getAttributes(): HashMap<*, *> {
        map = HashMap<String, Any>()
        putAttribute("searchTerm", item.name)
        putAttribute("count", item.count)
        putAttribute("category", item.category)
        putAttribute("screen", item.url)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean =
        provider == AnalyticsRouter.AnalyticsProvider.FIREBASE ||
            provider == AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE
}
