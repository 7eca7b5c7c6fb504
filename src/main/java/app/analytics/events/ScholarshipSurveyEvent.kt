package app.analytics.events

import android.os.Bundle
import app.analytics.UserProfile
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/**
 * A scholarship test survey step (opened, closed, submitted). The survey screen fills a UserProfile
 * with it: userId the category ("Scholarship Survey"), userType the test id, userEmail the test
 * name, userName the question type and userPhone the action. The event name is chosen here.
 */
class ScholarshipSurveyEvent(private val profile: UserProfile) : AnalyticsEvent() {

    override fun getEntityBundle(): Bundle? {
        val data = Bundle()
        data.putString("category", profile.userId)
        data.putString("testID", profile.userType)
        data.putString("testName", profile.userEmail)
        data.putString("questionType", profile.userName)
        data.putString("action", profile.userPhone)
        return data
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> {
        return getAttributes() as HashMap<String, Any>
    }

    override fun getAttributes(): HashMap<*, *> {
        map = HashMap<String, Any>()
        putAttribute("category", profile.userId)
        putAttribute("testID", profile.userType)
        putAttribute("testName", profile.userEmail)
        putAttribute("questionType", profile.userName)
        putAttribute("action", profile.userPhone)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return (provider == AnalyticsProvider.FIREBASE || provider == AnalyticsProvider.WEB_ENGAGE)
    }

    override fun getEventName(): String {
        return "scholarship_survey"
    }
}
