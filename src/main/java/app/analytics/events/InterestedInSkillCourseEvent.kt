package app.analytics.events

import android.os.Bundle
import app.analytics.CheckoutEventAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/**
 * Branch-only event; the same ten keys go into both the bundle and the attribute map.
 */
class InterestedInSkillCourseEvent(
    interestedInSkillCourseEventAttributes: CheckoutEventAttributes
) : AnalyticsEvent() {

    private val eventName: String
    private var attributes = CheckoutEventAttributes()
    private var bundle: Bundle = Bundle()

    /**
     * The bundle takes a snapshot of the attributes at construction, while getAttributes reads the
     * stored object on each call.
     */
    init {
        eventName = "interested_in_skill_course"
        attributes = interestedInSkillCourseEventAttributes
        bundle = Bundle().apply {
            // Keys are filled from the address, contact and token fields of
            // CheckoutEventAttributes in this fixed pairing; keep the bundle and the map in step
            // when changing one.
            putString("productID", attributes.addressLine1)
            putString("productName", attributes.addressLine2)
            putString("target", attributes.city)
            putString("superGroupID", attributes.state)
            putString("screen", attributes.zipCode)
            putString("category", attributes.country)
            putString("productType", attributes.phone)
            putString("isCostAvailable", attributes.email)
            // "value" is the only integer entry; everything else is a string.
            putInt("value", attributes.retryCount)
            putString("clickText", attributes.token)
        }
    }

    override fun toBundle(): Bundle {
        return super.toBundle()
    }

    override fun getEventName(): String {
        return eventName
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return when (provider) {
            AnalyticsProvider.BRANCH -> true
            else -> false
        }
    }

    /**
     * Replaces the shared map field with a fresh map on every call.
     */
    override fun getAttributes(): HashMap<*, *> {
        map = HashMap<String, Any?>()
        map.apply {
            putAttribute("productID", this@InterestedInSkillCourseEvent.attributes.addressLine1)
            putAttribute("productName", this@InterestedInSkillCourseEvent.attributes.addressLine2)
            putAttribute("target", this@InterestedInSkillCourseEvent.attributes.city)
            putAttribute("superGroupID", this@InterestedInSkillCourseEvent.attributes.state)
            putAttribute("screen", this@InterestedInSkillCourseEvent.attributes.zipCode)
            putAttribute("category", this@InterestedInSkillCourseEvent.attributes.country)
            putAttribute("productType", this@InterestedInSkillCourseEvent.attributes.phone)
            putAttribute(
                "isCostAvailable", this@InterestedInSkillCourseEvent.attributes.email
            )
            putAttribute("value", this@InterestedInSkillCourseEvent.attributes.retryCount)
            putAttribute("clickText", this@InterestedInSkillCourseEvent.attributes.token)
        }
        return map
    }

    companion object
}
