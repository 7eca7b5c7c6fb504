/*
 * Reports one action on a select course page with twelve attributes from AppBarBinding: the
 * activity and section names, the product, and the target, target group and super group titles and
 * ids. getAttributes builds the map, WebEngage gets that same map, and Firebase gets the base
 * class's toBundle.
 */
package events

import android.os.Bundle
import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter
import eventattributes.AppBarBinding

/** An action on a select course page (a tab, a section, a video); sent to Firebase and WebEngage. */
class SelectIndividualPageActivityEvent(private val attributes: AppBarBinding) : AnalyticsEvent() {

    override fun getEventName(): String = "select_individual_page_activity"

    override fun getEntityBundle(): Bundle = toBundle()

    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    /**
     * Plural fields go under singular keys: targetTitles becomes target and targetIds becomes
     * targetID, and likewise for target groups and super groups. Their values reach putAttribute
     * with whatever type they have.
     */
    override fun getAttributes(): HashMap<*, *> {
        map = HashMap<String, Any>()
        putAttribute("activityName", attributes.activityName)
        putAttribute("sectionName", attributes.sectionName)
        putAttribute("productID", attributes.productId)
        putAttribute("productName", attributes.productName)
        putAttribute("productType", attributes.productType)
        putAttribute("screen", attributes.screen)
        putAttribute("target", attributes.targetTitles)
        putAttribute("targetID", attributes.targetIds)
        putAttribute("targetGroup", attributes.targetGroupTitles)
        putAttribute("targetGroupID", attributes.targetGroupIds)
        putAttribute("superGroup", attributes.superGroupTitles)
        putAttribute("superGroupID", attributes.superGroupIds)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean =
        provider == AnalyticsRouter.AnalyticsProvider.FIREBASE ||
            provider == AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE
}
