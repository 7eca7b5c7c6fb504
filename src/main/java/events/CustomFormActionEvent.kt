package events

import android.os.Bundle
import app.analytics.UserProfile
import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter

/**
 * What the user did on a custom form (e.g. the scholarship survey: "Submitted", "Closed"). The
 * caller fills UserProfile: userId is the screen, userType the entity id, userEmail the entity
 * name, userName the type and userPhone the action, in the order CustomFormViewedEvent reports.
 */
class CustomFormActionEvent(attributes: UserProfile) : AnalyticsEvent() {

    private val bundle: Bundle = Bundle().apply {
        putString("screen", attributes.userId)
        putString("entityID", attributes.userType)
        putString("entityName", attributes.userEmail)
        putString("type", attributes.userName)
        putString("action", attributes.userPhone)
    }

    override fun getEventName(): String = "custom_form_action"

    override fun getEntityBundle(): Bundle = bundle

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean =
        provider == AnalyticsRouter.AnalyticsProvider.FIREBASE
}
