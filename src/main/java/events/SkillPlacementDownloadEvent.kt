package events

import analytics.skill.placement.SkillPlacementDownloadEventAttributes
import android.os.Bundle
import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/**
 * A download of a skill course's placement guide, with the screen and course it was started from.
 */
class SkillPlacementDownloadEvent(attributes: SkillPlacementDownloadEventAttributes) : AnalyticsEvent() {

    private val bundle: Bundle = Bundle().apply {
        putString("screen", attributes.screen)
        putString("productID", attributes.productId)
        putString("productName", attributes.productName)
        putString("category", attributes.category)
    }

    override fun getEventName() = "skill_placement_guide_downloaded"

    override fun getEntityBundle(): Bundle = bundle

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean = provider == AnalyticsProvider.FIREBASE
}
