/*
 * Defines the report-video-clicked event, which builds one two-key attribute map from the
 * NameHolder it is given. The WebEngage, Branch and generic getters all return that map. No Bundle
 * getter is overridden, and toBundle defers to the base class.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.NameHolder
import com.dornerio.tbapp.analytics.AnalyticsRouter

class ReportVideoClickedEvent(reportVideoClickedEventAttributes: NameHolder) : AnalyticsEvent() {

    private var attributes = NameHolder()

    init {
        attributes = reportVideoClickedEventAttributes
    }

    override fun getEventName(): String = "report_video_clicked"

    override fun getWebEngageAttributes(): HashMap<String?, Any?> = getAttributes() as HashMap<String?, Any?>

    override fun getBranchAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    override fun getEventAttributes(): HashMap<String?, Any?> = getAttributes() as HashMap<String?, Any?>

    /**
     * Rebuilds the map on each call: firstName is stored as module_id and lastName as course_id.
     */
    override fun getAttributes(): HashMap<*, *> {
        map = HashMap()
        putAttribute("module_id", attributes.firstName)
        putAttribute("course_id", attributes.lastName)
        return map
    }

    override fun toBundle() : Bundle = super.toBundle()

    /**
     * The else branch returns false for null and for every provider not listed, Firebase included.
     */
    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean = when (provider) {
        AnalyticsRouter.AnalyticsProvider.MIX_PANEL, AnalyticsRouter.AnalyticsProvider.FB, AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE -> true
        else -> false
    }

    companion object
}
