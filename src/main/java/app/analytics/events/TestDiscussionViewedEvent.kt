package app.analytics.events

import android.os.Bundle
import app.analytics.ContactProfile
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/**
 * "test_discussion_viewed" event for Mixpanel, the FB provider and WebEngage; the attributes come
 * from a ContactProfile.
 */
class TestDiscussionViewedEvent(testDiscussionViewedEventAttributes: ContactProfile) : AnalyticsEvent() {

    private var attributes = ContactProfile()

    init {
        attributes = testDiscussionViewedEventAttributes
    }

    override fun getEventName(): String {
        return "test_discussion_viewed"
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return when (provider) {
            AnalyticsProvider.MIX_PANEL -> true
            AnalyticsProvider.FB -> true
            AnalyticsProvider.WEB_ENGAGE -> true
            else -> false
        }
    }

    /**
     * WebEngage and Branch share one map, so a key change in getAttributes affects both.
     */
    override fun getWebEngageAttributes(): HashMap<String?, Any?> {
        return getAttributes() as HashMap<String?, Any?>
    }

    override fun getBranchAttributes(): HashMap<String?, Any?> {
        return getAttributes() as HashMap<String?, Any?>
    }

    override fun getAttributes(): HashMap<*, *> {
        // Thirteen keys are filled from ContactProfile fields in a fixed one-to-one pairing; the
        // map is rebuilt on every call from the stored object.
        map = HashMap<String, Any?>()
        map.apply {
            putAttribute("videoID", this@TestDiscussionViewedEvent.attributes.firstName)
            putAttribute("videoName", this@TestDiscussionViewedEvent.attributes.lastName)
            putAttribute("testID", this@TestDiscussionViewedEvent.attributes.middleName)
            putAttribute("parentProductCategory", this@TestDiscussionViewedEvent.attributes.mobile)
            putAttribute("parentProductId", this@TestDiscussionViewedEvent.attributes.workPhone)
            putAttribute("parentProductType", this@TestDiscussionViewedEvent.attributes.landline)
            putAttribute("parentProductName", this@TestDiscussionViewedEvent.attributes.email)
            putAttribute("isParentFree", this@TestDiscussionViewedEvent.attributes.notes)
            putAttribute("screen", this@TestDiscussionViewedEvent.attributes.fax)
            putAttribute("subject", this@TestDiscussionViewedEvent.attributes.website)
            putAttribute("target", this@TestDiscussionViewedEvent.attributes.company)
            putAttribute("group", this@TestDiscussionViewedEvent.attributes.department)
            putAttribute("superGroup", this@TestDiscussionViewedEvent.attributes.nickname)

        }
        return map
    }

    override fun toBundle(): Bundle? {
        return super.toBundle()
    }

    companion object
}
