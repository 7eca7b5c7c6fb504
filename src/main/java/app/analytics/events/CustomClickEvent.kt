/*
 * Sends a click under a caller-chosen event name to FIREBASE only. It maps the title, subtitle and
 * description of LabelledEventAttributes to the category, screen and clickText keys.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.LabelledEventAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class CustomClickEvent(
    attributes: LabelledEventAttributes,
    eName: String
) : AnalyticsEvent() {


    companion object {
    }

    private val eventName: String = eName
    private var bundle: Bundle = Bundle()

    /**
     * A local Bundle is filled and then assigned over the placeholder created at declaration. The
     * qualified this reference tells the property apart from the local of the same name.
     */
    init {
        val bundle = Bundle()
        bundle.putString("category", attributes.title)
        bundle.putString("screen", attributes.subtitle)
        bundle.putString("clickText", attributes.description)
        this@CustomClickEvent.bundle = bundle
    }

    override fun getEntityBundle(): Bundle = bundle

    override fun getEventName(): String = eventName

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean =
        provider == AnalyticsProvider.FIREBASE
}
