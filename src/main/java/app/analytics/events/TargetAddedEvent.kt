/*
 * Builds a "target_added" event from ProductCatalogAttributes by copying category, subtitle,
 * imageUrl, name and description as strings into a new Bundle. The same values go, under the same
 * keys, into the attribute map that getWebEngageAttributes also returns, and the event goes to
 * Firebase and WebEngage only.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.ProductCatalogAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/**
 * An exam target added from onboarding or an exam page.
 */
class TargetAddedEvent(private val attributes: ProductCatalogAttributes) : AnalyticsEvent() {

    override fun getEventName(): String = "target_added"

    override fun getEntityBundle(): Bundle = Bundle().apply {
        putString("category", attributes.category)
        putString("subtitle", attributes.subtitle)
        putString("imageUrl", attributes.imageUrl)
        putString("name", attributes.name)
        putString("description", attributes.description)
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    override fun getAttributes(): HashMap<*, *> {
        // getAttributes replaces the inherited map before filling it, so each call starts from an
        // empty map and returns a new one.
        map = HashMap()
        putAttribute("category", attributes.category)
        putAttribute("subtitle", attributes.subtitle)
        putAttribute("imageUrl", attributes.imageUrl)
        putAttribute("name", attributes.name)
        putAttribute("description", attributes.description)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean =
        provider == AnalyticsProvider.FIREBASE || provider == AnalyticsProvider.WEB_ENGAGE
}
