/*
 * Packs a live poll's funnel attributes into a Firebase-only event named by the stage string given
 * to the constructor. The attributes are read once, during construction, into a Bundle that
 * getEntityBundle returns unchanged. Values set on the attributes object after construction are
 * therefore not sent.
 */
package events

import android.os.Bundle
import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.PrinoVexFunnelAttributes

/**
 * One step of a live poll's way to the user (triggered, rendered, submitted, summary, ...), logged
 * under the step's own name with the poll's funnel attributes.
 */
class LivePollingFunnelEvent(attributes: PrinoVexFunnelAttributes, private val stage: String) :
    AnalyticsEvent() {

    /**
     * Strings, booleans and the two Long timestamps keep their own types in the bundle. The
     * constructor argument attributes is not kept as a property, so only this bundle holds its
     * values.
     */
    private val bundle: Bundle = Bundle().apply {
        putString("studentId", attributes.studentId)
        putString("videoId", attributes.videoId)
        putString("questionId", attributes.questionId)
        putString("questionType", attributes.questionType)
        putString("stage", attributes.stage)
        putString("theme", attributes.theme)
        putString("networkType", attributes.networkType)
        putString("network", attributes.network)
        putBoolean("isVPN", attributes.isVPN)
        putBoolean("isUserInGoLivePhase", attributes.isUserInGoLivePhase)
        putString("errorMessage", attributes.errorMessage)
        putLong("publishTime", attributes.publishTime)
        putLong("userTime", attributes.userTime)
        putBoolean("isUnderPublishPeriod", attributes.isUnderPublishPeriod)
        putBoolean("shownFirstTime", attributes.shownFirstTime)
        putBoolean("isPollManual", attributes.isPollManual)
        putString("pollingMethod", attributes.pollingMethod)
    }

    /**
     * The event name comes from the stage argument, not from attributes.stage, which only fills
     * the bundle's "stage" key; the two can differ.
     */
    override fun getEventName(): String = stage

    override fun getEntityBundle(): Bundle = bundle

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean =
        provider == AnalyticsRouter.AnalyticsProvider.FIREBASE
}
