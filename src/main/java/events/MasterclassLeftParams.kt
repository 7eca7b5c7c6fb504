/*
 * Builds the masterclass enrollment event from a QuestionTextState used as a carrier of six
 * values. getAttributes maps them to analytics keys, the WebEngage attributes are that same map,
 * and the Firebase bundle comes from the base class's toBundle.
 */
package events

import android.os.Bundle
import app.analytics.QuestionTextState
import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter

/**
 * Enrolment in a masterclass series, with the values SeriesViewModel.buildSeriesEvent fills (series
 * id and title, product, screen and first target); sent to Firebase and WebEngage.
 */
class MasterclassLeftParams(private val attributes: QuestionTextState) : AnalyticsEvent() {

    override fun getEventName(): String = "masterclass_series_enrolled"

    override fun getEntityBundle(): Bundle = toBundle()

    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    /**
     * The field names do not match the keys: titleText holds the series id, bodyText the series
     * name, buttonText the product id and iconUrl the product name. A new map is created on each
     * call.
     */
    override fun getAttributes(): HashMap<*, *> {
        map = HashMap<String, Any>()
        putAttribute("seriesID", attributes.titleText)
        putAttribute("seriesName", attributes.bodyText)
        putAttribute("productID", attributes.buttonText)
        putAttribute("productName", attributes.iconUrl)
        putAttribute("screen", attributes.subtitleText)
        putAttribute("target", attributes.footerText)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean =
        provider == AnalyticsRouter.AnalyticsProvider.FIREBASE ||
            provider == AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE
}
