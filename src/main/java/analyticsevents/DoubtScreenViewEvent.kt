/*
 * Firebase-only event whose Bundle, built once when the event is made, carries whether the doubt
 * has an image and its type.
 */
package analyticsevents

import analyticsattributes.DoubtScreenViewAttributes
import android.os.Bundle
import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/**
 * The ask-a-doubt screen was left for the category or tag step.
 */
class DoubtScreenViewEvent(attributes: DoubtScreenViewAttributes) : AnalyticsEvent() {

    /**
     * hasImage goes in as an int, not a Boolean, so anything reading this Bundle must fetch it
     * with getInt.
     */
    private val bundle: Bundle = Bundle().apply {
        putInt("hasImage", attributes.hasImage)
        putString("type", attributes.type)
    }

    override fun getEventName() = "doubt_screen_view"

    override fun getEntityBundle(): Bundle = bundle

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean = provider == AnalyticsProvider.FIREBASE
}
