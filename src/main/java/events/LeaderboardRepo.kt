/*
 * Builds a Firebase-only event whose name depends on the kind of day event. All six values are
 * read from the attributes into a Bundle once, at construction, and getEntityBundle returns that
 * same Bundle each time.
 */
package events

import android.os.Bundle
import app.analytics.events.AnalyticsEvent
import attributes.NewsDateEventDetails
import com.dornerio.tbapp.analytics.AnalyticsRouter

/** What happened to a current-affairs day (read through, left, another date picked), and where. */
class LeaderboardRepo(private val attributes: NewsDateEventDetails) : AnalyticsEvent() {

    private val bundle: Bundle = Bundle().apply {
        putString("date", attributes.date)
        putString("title", attributes.title)
        putString("position", attributes.position)
        putString("section", attributes.section)
        putString("language", attributes.language)
        putString("event", attributes.event?.name)
    }

    /**
     * With event null, the name is news_date_event and the "event" key holds null. Otherwise the
     * enum constant's name is appended, so a constant named X gives news_date_X.
     */
    override fun getEventName(): String = "news_date_" + (attributes.event?.name ?: "event")

    override fun getEntityBundle(): Bundle = bundle

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean =
        provider == AnalyticsRouter.AnalyticsProvider.FIREBASE
}
