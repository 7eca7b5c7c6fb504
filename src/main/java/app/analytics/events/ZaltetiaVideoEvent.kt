/*
 * Reports a video event whose name the caller may choose, falling back to "zaltetia_video_resumed"
 * when none is given. The constructor copies ten string attributes into a Bundle under the
 * companion keys. getAttributes rebuilds a map with the same ten keys from the stored attributes,
 * and getWebEngageAttributes returns that map. isSupportedBy accepts only FIREBASE.
 */
package app.analytics.events

import android.os.Bundle
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ZaltetiaVideoEventsAttributes

class ZaltetiaVideoEvent(
    zaltetiaVideoEventAttributes: ZaltetiaVideoEventsAttributes,
    eventName: String?
) : AnalyticsEvent7() {

    /**
     * Kept nullable so that getEventName can replace null with EVENT_NAME. In this initializer,
     * eventName refers to the constructor parameter of the same name.
     */
    private val eventName: String? = eventName
    private val videoAttributes = zaltetiaVideoEventAttributes
    private var bundle = Bundle()

    /**
     * Writes into a local Bundle and assigns it at the end. The keys match those used by
     * getAttributes; for example, goalId is stored under "goalID" in both.
     */
    init {
        val bundle = Bundle()
        bundle.putString(ENTITY_ID,zaltetiaVideoEventAttributes.entityID)
        bundle.putString(PRODUCT_ID,zaltetiaVideoEventAttributes.productId)
        bundle.putString(SCREEN,zaltetiaVideoEventAttributes.screen)
        bundle.putString(CLICK_TEXT,zaltetiaVideoEventAttributes.clickText)
        bundle.putString(PRODUCT_NAME,zaltetiaVideoEventAttributes.productName)
        bundle.putString(TARGET,zaltetiaVideoEventAttributes.target)
        bundle.putString(ENTITY_NAME,zaltetiaVideoEventAttributes.entityName)
        bundle.putString(TYPE,zaltetiaVideoEventAttributes.type)
        bundle.putString(GOAL_ID,zaltetiaVideoEventAttributes.goalId)
        bundle.putString(GOAL_NAME,zaltetiaVideoEventAttributes.goalName)
        this.bundle = bundle
    }

    override fun getEventName(): String {
        // For example a null name reports "zaltetia_video_resumed"; a non-null name is used
        // as given, even if empty.
        return eventName ?: EVENT_NAME
    }

    override fun getEntityBundle(): Bundle {
        return bundle
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> {
        return getAttributes() as HashMap<String, Any>
    }

    /**
     * Resets the inherited map first and reads from videoAttributes at call time, so each call
     * returns a new map with no entries from earlier calls.
     */
    override fun getAttributes(): HashMap<*, *> {
        attributes = HashMap()

        putAttribute(ENTITY_ID, videoAttributes.entityID)
        putAttribute(PRODUCT_ID, videoAttributes.productId)
        putAttribute(SCREEN, videoAttributes.screen)
        putAttribute(CLICK_TEXT, videoAttributes.clickText)
        putAttribute(PRODUCT_NAME, videoAttributes.productName)
        putAttribute(TARGET, videoAttributes.target)
        putAttribute(ENTITY_NAME, videoAttributes.entityName)
        putAttribute(TYPE, videoAttributes.type)
        putAttribute(GOAL_ID, videoAttributes.goalId)
        putAttribute(GOAL_NAME, videoAttributes.goalName)

        return attributes
    }

    /**
     * Null and every provider other than FIREBASE return false.
     */
    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean {
        return when (provider) {
            AnalyticsRouter.AnalyticsProvider.FIREBASE -> true
            else -> false
        }
    }

    companion object {
        private const val EVENT_NAME = "zaltetia_video_resumed"
        private const val ENTITY_ID = "entityID"
        private const val PRODUCT_ID = "productID"
        private const val SCREEN = "screen"
        private const val CLICK_TEXT = "clickText"
        private const val PRODUCT_NAME = "productName"
        private const val TARGET = "target"
        private const val ENTITY_NAME = "entityName"
        private const val TYPE = "type"
        private const val GOAL_ID = "goalID"
        private const val GOAL_NAME = "goalName"
    }
}
