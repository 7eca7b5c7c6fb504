/*
 * Records the lesson_autostart_cancelled event as a nine-key Bundle of entity, product, screen and
 * click details, filled once in the constructor and returned unchanged by getEntityBundle. Only
 * Firebase accepts it, since isSupportedBy matches that provider alone.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.LessonAutoStartCancelledAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter

class LessonAutoStartCancelledEvent(private val lessonAutoStartCancelledEventAttributes: LessonAutoStartCancelledAttributes) : AnalyticsEvent() {

    private var bundle = Bundle()
    private val eventName = "lesson_autostart_cancelled"

    init {
        // Bundle keys are spelled entityID and productID while the properties read are entityId
        // and productId; anything reading the event must use the Bundle spelling.
        val autoPlayBundle = Bundle()
        autoPlayBundle.putString("entityID", lessonAutoStartCancelledEventAttributes.entityId)
        autoPlayBundle.putString("productID", lessonAutoStartCancelledEventAttributes.productId)
        autoPlayBundle.putString("screen", lessonAutoStartCancelledEventAttributes.screen)
        autoPlayBundle.putString("productName", lessonAutoStartCancelledEventAttributes.productName)
        autoPlayBundle.putString("target", lessonAutoStartCancelledEventAttributes.target)
        autoPlayBundle.putString("entityName", lessonAutoStartCancelledEventAttributes.entityName)
        autoPlayBundle.putString("clickText", lessonAutoStartCancelledEventAttributes.clickText)
        autoPlayBundle.putString("productType", lessonAutoStartCancelledEventAttributes.productType)
        autoPlayBundle.putString("type", lessonAutoStartCancelledEventAttributes.type)
        bundle = autoPlayBundle
    }

    override fun getEventName(): String {
        return eventName
    }
    override fun getEntityBundle(): Bundle {
        return bundle
    }

    /**
     * Null or any other provider returns false.
     */
    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean {
        return provider == AnalyticsRouter.AnalyticsProvider.FIREBASE
    }

}
