package events

import android.os.Bundle
import app.analytics.BookInfo
import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/**
 * A live test or quiz shared from its share popup (ShareLiveTestDialogFragment). The BookInfo
 * slots carry the share's values: tags the popup (RegisterPopup/SubmitPopup), summary the type
 * (RenroVel/LiveTest), author the test name, publisher the category, language the screen, title
 * the test id and rating the marks obtained.
 */
class ExamViewModel(private val attributes: BookInfo) : AnalyticsEvent() {

    override fun getEventName(): String = "live_test_shared"

    override fun getEntityBundle(): Bundle = Bundle().apply {
        putString("source", attributes.tags)
        putString("type", attributes.summary)
        putString("testName", attributes.author)
        putString("category", attributes.publisher)
        putString("screen", attributes.language)
        putString("testId", attributes.title)
        putFloat("marks", attributes.rating)
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    override fun getAttributes(): HashMap<*, *> {
        map = HashMap()
        putAttribute("source", attributes.tags)
        putAttribute("type", attributes.summary)
        putAttribute("testName", attributes.author)
        putAttribute("category", attributes.publisher)
        putAttribute("screen", attributes.language)
        putAttribute("testId", attributes.title)
        putAttribute("marks", attributes.rating)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean =
        provider == AnalyticsProvider.FIREBASE || provider == AnalyticsProvider.WEB_ENGAGE
}
