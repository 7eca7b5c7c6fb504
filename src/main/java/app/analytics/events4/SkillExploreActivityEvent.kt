/*
 * Builds the analytics event for a skill-explore click, sent only to Firebase and WebEngage. The
 * constructor fills the Bundle once with click text, category and screen. On each call,
 * getAttributes rebuilds the inherited map from the stored attributes, and getWebEngageAttributes
 * returns that map cast.
 */
package app.analytics.events4

import android.os.Bundle
import app.analytics.SkillExploreActivityAttributes
import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class SkillExploreActivityEvent(eventAttributes: SkillExploreActivityAttributes) : AnalyticsEvent() {
    private var bundle: Bundle
    private var attributes: SkillExploreActivityAttributes = SkillExploreActivityAttributes()

    init {
        attributes = eventAttributes
        val data = Bundle()
        data.putString("clickText", eventAttributes.clickText)
        data.putString("category", eventAttributes.category)
        data.putString("screen", eventAttributes.screen)
        bundle = data
    }


    override fun getEntityBundle(): Bundle? {
        return bundle
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> {
        return getAttributes() as HashMap<String, Any>
    }

    override fun getAttributes(): HashMap<*, *> {
        map = HashMap<String, Any>()
        putAttribute("clickText", attributes.clickText)
        // The category value goes under the key module here but under category in the Bundle, so
        // the two outputs name the same value differently.
        putAttribute("module", attributes.category)
        putAttribute("screen", attributes.screen)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return (provider == AnalyticsProvider.FIREBASE || provider == AnalyticsProvider.WEB_ENGAGE)
    }

    companion object {
        const val key = "skill_explore_activity"
    }

    override fun getEventName(): String {
        return key
    }

}
