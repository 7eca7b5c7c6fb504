package app.analytics.events

import android.os.Bundle
import app.analytics.ProductPageState
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/**
 * A course or series card opened to be added: product id, name and type and the screen it was
 * opened from, to Firebase (bundle) and WebEngage (map).
 */
class AddCourseTrackEvent(private val productPageState: ProductPageState) : AnalyticsEvent() {

    override fun getEventName(): String = "add_course"

    override fun getEntityBundle(): Bundle = Bundle().apply {
        putString("productID", productPageState.productId)
        putString("productName", productPageState.productName)
        putString("productType", productPageState.productType)
        putString("screen", productPageState.screen)
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    override fun getAttributes(): HashMap<*, *> {
        map = HashMap()
        putAttribute("productID", productPageState.productId)
        putAttribute("productName", productPageState.productName)
        putAttribute("productType", productPageState.productType)
        putAttribute("screen", productPageState.screen)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean =
        provider == AnalyticsProvider.FIREBASE || provider == AnalyticsProvider.WEB_ENGAGE
}
