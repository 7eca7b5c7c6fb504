/*
 * Describes the course-curriculum-clicked event for Firebase and WebEngage, built from six
 * campaign, game and offer fields. The constructor fills the bundle once, while getAttributes
 * rebuilds the inherited map from the stored attributes on every call, and getWebEngageAttributes
 * returns that same map. The two paths use the same keys except the last one: the offer name goes
 * under "category" in the bundle and under "module" in the map.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.BaseEventAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/**
 * This class defines the "course_curriculum_clicked" event.
 */
class CourseCurriculumClickedEvent(
    courseCurriculumClickedEventAttributes: BaseEventAttributes
) : AnalyticsEvent() {

    override fun getEventName(): String {
        return "course_curriculum_clicked"
    }
    private var attributes = BaseEventAttributes()
    private var bundle = Bundle()

    init {
        attributes = courseCurriculumClickedEventAttributes

        // Field names and keys do not match here: the campaign ID becomes productID, the game ID
        // productType and the offer ID clickText.
        bundle.putString("productID", courseCurriculumClickedEventAttributes.campaignId)
        bundle.putString("productName", courseCurriculumClickedEventAttributes.campaignName)
        bundle.putString("productType", courseCurriculumClickedEventAttributes.gameId)
        bundle.putString("clickText", courseCurriculumClickedEventAttributes.offerId)
        bundle.putString("screen", courseCurriculumClickedEventAttributes.gameName)
        bundle.putString("category", courseCurriculumClickedEventAttributes.offerName)
    }

    companion object {
    }

    /****  Always use bundles to pass data *****/
    override fun getEntityBundle(): Bundle? {
        return bundle
    }


    /**
     * This reuses getAttributes and casts its result. Both providers therefore get the same
     * values, but under the key names each builder sets.
     */
    override fun getWebEngageAttributes(): HashMap<String, Any> {
        return getAttributes() as HashMap<String, Any>
    }

    override fun getAttributes(): HashMap<*, *> {
        // Starting from a new map drops any keys left by an earlier call.
        map = hashMapOf()
        putAttribute("productID", attributes.campaignId)
        putAttribute("productName", attributes.campaignName)
        putAttribute("productType", attributes.gameId)
        putAttribute("clickText", attributes.offerId)
        putAttribute("screen", attributes.gameName)
        putAttribute("module", attributes.offerName)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return when (provider) {
            AnalyticsProvider.FIREBASE, AnalyticsProvider.WEB_ENGAGE -> true
            else -> false
        }
    }

}
