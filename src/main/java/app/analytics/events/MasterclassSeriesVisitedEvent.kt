package app.analytics.events

import android.os.Bundle
import app.analytics.AddressInfo
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/**
 * A visit to a masterclass series page. The page details travel in AddressInfo's fields: street is
 * the masterclass id, postalCode the series name, city the screen and country the first target.
 */
class MasterclassSeriesVisitedEvent(attributes: AddressInfo) : AnalyticsEvent() {

    private val bundle: Bundle = Bundle().apply {
        putString("masterclassID", attributes.street)
        putString("seriesName", attributes.postalCode)
        putString("screen", attributes.city)
        putString("target", attributes.country)
    }

    override fun getEventName() = "masterclass_series_visited"

    override fun getEntityBundle(): Bundle = bundle

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean = provider == AnalyticsProvider.FIREBASE
}
