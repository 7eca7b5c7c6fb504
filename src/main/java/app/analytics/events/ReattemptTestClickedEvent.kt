/*
 * Logs a test reattempt click to Firebase only, with six fields placed in a Bundle that is built
 * once when the event is created.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.ReattemptTestClickedEventAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter

class ReattemptTestClickedEvent(private val attributes: ReattemptTestClickedEventAttributes) : AnalyticsEvent()  {

    private val bundle: Bundle = Bundle().apply {
        putString("testID", attributes.testID)
        putString("testName", attributes.testName)
        // The attempt number is stored with putInt and is the only numeric entry here, so anything
        // reading the Bundle must fetch it as an int, not as a string.
        putInt("attemptNo", attributes.attemptNo)
        putString("screen", attributes.screen)
        putString("type", attributes.type)
        putString("userType", attributes.userType)
    }

    override fun getEventName() = "reattempt_test_clicked"

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean {
        return provider == AnalyticsRouter.AnalyticsProvider.FIREBASE
    }

    override fun getEntityBundle(): Bundle? {
        return bundle
    }
}
