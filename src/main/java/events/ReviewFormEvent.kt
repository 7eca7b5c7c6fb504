package events

import android.os.Bundle
import app.analytics.ReviewForm
import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter

/**
 * A course video started, built from the ReviewForm the video screens fill (headline = entity id,
 * author = product id, body = screen, locale = entity name, source = product name, tags = Demo/Free/Paid).
 */
class ReviewFormEvent(private val form: ReviewForm) : AnalyticsEvent() {

    override fun getEventName(): String = "course_video_started"

    override fun getEntityBundle(): Bundle = toBundle()

    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    override fun getAttributes(): HashMap<*, *> {
        map = HashMap<String, Any>()
        putAttribute("entityID", form.headline)
        putAttribute("productID", form.author)
        putAttribute("screen", form.body)
        putAttribute("entityName", form.locale)
        putAttribute("productName", form.source)
        putAttribute("type", form.tags)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean =
        provider == AnalyticsRouter.AnalyticsProvider.FIREBASE ||
            provider == AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE
}
