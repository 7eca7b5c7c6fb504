package events

import android.os.Bundle
import app.analytics.AddressHolder
import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter

/**
 * The current-affairs feed was viewed (first load). The caller fills AddressHolder: city is the
 * language, zip the first card's title, street its date, country the section.
 */
class TestPassSeriesRepository(attributes: AddressHolder) : AnalyticsEvent() {

    private val bundle: Bundle = Bundle().apply {
        putString("language", attributes.city)
        putString("title", attributes.zip)
        putString("date", attributes.street)
        putString("section", attributes.country)
    }

    override fun getEventName(): String = "news_viewed"

    override fun getEntityBundle(): Bundle = bundle

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean =
        provider == AnalyticsRouter.AnalyticsProvider.FIREBASE
}
