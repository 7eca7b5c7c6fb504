/*
 * Sends a Firebase-only news_card_viewed event. Its four string values are read from
 * CardViewDetails into a Bundle once, at construction, and getEntityBundle returns that Bundle as
 * is.
 */
package events

import android.os.Bundle
import app.analytics.events.AnalyticsEvent
import attributes.CardViewDetails
import com.dornerio.tbapp.analytics.AnalyticsRouter

/** A current-affairs card came into view: its section, language, title and date. */
class NewsCardViewEvent(attributes: CardViewDetails) : AnalyticsEvent() {

    private val bundle: Bundle = Bundle().apply {
        putString("section", attributes.section)
        putString("language", attributes.language)
        putString("title", attributes.title)
        putString("date", attributes.date)
    }

    override fun getEventName(): String = "news_card_viewed"

    override fun getEntityBundle(): Bundle = bundle

    /**
     * Null or any other provider gets false, so this event declares no WebEngage support.
     */
    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean =
        provider == AnalyticsRouter.AnalyticsProvider.FIREBASE
}
