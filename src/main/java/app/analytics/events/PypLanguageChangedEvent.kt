package app.analytics.events

import android.os.Bundle
import app.analytics.ContactInfo2
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/**
 * A language change on the previous-year-paper loading screen. The sender fills ContactInfo2 as:
 * lastName = test id, email = PDF title, phone = target title, mobile = screen, website = the new
 * language.
 */
class PypLanguageChangedEvent(info: ContactInfo2) : AnalyticsEvent() {

    private val bundle: Bundle = Bundle().apply {
        putString("testID", info.lastName)
        putString("pdfTitle", info.email)
        putString("target", info.phone)
        putString("screen", info.mobile)
        putString("language", info.website)
    }

    override fun getEventName() = "pyp_language_changed"

    override fun getEntityBundle(): Bundle = bundle

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean = provider == AnalyticsProvider.FIREBASE
}
