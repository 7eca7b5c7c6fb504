package app.analytics.events

import android.os.Bundle
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.PrinoVexFailureAttributes

/**
 * A live poll (or live chat) failure, logged under the name the caller gives with the stage it
 * failed at, the error and the poll's entity and question.
 */
class LiveChatIssueEvent(attributes: PrinoVexFailureAttributes, private val name: String) :
    AnalyticsEvent() {

    private val bundle: Bundle = Bundle().apply {
        putString("stage", attributes.stage)
        putString("error", attributes.error)
        putString("entityId", attributes.entityId)
        putString("entityName", attributes.entityName)
        putString("quesId", attributes.quesId)
        putString("quesType", attributes.quesType)
        putString("state", attributes.state)
    }

    override fun getEventName(): String = name

    override fun getEntityBundle(): Bundle = bundle

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean =
        provider == AnalyticsRouter.AnalyticsProvider.FIREBASE
}
