/*
 * Firebase-only event of a doubt answered from a test's analysis. The constructor copies five
 * values of the info into one Bundle, and every getEntityBundle call returns that same instance.
 */
package analyticsevents

import android.os.Bundle
import app.analytics.DoubtAnswerInfo
import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/**
 * A doubt answered from a test's analysis, with the test it came from.
 */
class DoubtAnalyticsEvent(info: DoubtAnswerInfo) : AnalyticsEvent() {

    /**
     * The Bundle is built once, at construction, so later changes to the info's fields are not
     * sent.
     */
    private val bundle: Bundle = Bundle().apply {
        putString("doubtID", info.doubtId)
        putString("subject", info.subject)
        putString("testID", info.testId)
        putString("testName", info.testName)
        putString("source", info.source)
    }

    override fun getEventName() = "doubt_answered_from_analysis"

    override fun getEntityBundle(): Bundle = bundle

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean = provider == AnalyticsProvider.FIREBASE
}
