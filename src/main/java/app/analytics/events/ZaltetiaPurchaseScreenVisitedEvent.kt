/*
 * Describes a visit to the ZalteTia purchase screen in two matching forms: a Bundle built once in
 * init and a map rebuilt by getAttributes. Both hold the screen, product and goal fields plus an
 * optional subscriptionCategory. WebEngage, Branch and Firebase receive it.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.GarriRexScreenVisitedAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter

class ZaltetiaPurchaseScreenVisitedEvent(
    private val attributes: GarriRexScreenVisitedAttributes
) : AnalyticsEvent() {

    private var bundle: Bundle = Bundle()

    init {
        val bundle = Bundle()
        bundle.putString("screen", attributes.screen)
        bundle.putString("productID", attributes.productID)
        bundle.putString("productName", attributes.productName)
        bundle.putString("goalID", attributes.goalID)
        bundle.putString("goalName", attributes.goalName)

        // Read into a local so that the null check applies to the same value that isBlank then
        // tests.
        val subscriptionCategory = attributes.subscriptionCategory

        // Null, empty or whitespace-only values such as "  " leave the key out entirely instead of
        // sending a blank string.
        if (subscriptionCategory != null && !subscriptionCategory.isBlank()) {
            bundle.putString("subscriptionCategory", attributes.subscriptionCategory)
        }

        this.bundle = bundle
    }

    override fun getEntityBundle(): Bundle {
        return bundle
    }

    override fun getWebEngageAttributes(): HashMap<String?, Any?> {
        return getAttributes() as HashMap<String?, Any?>
    }

    override fun getAttributes(): HashMap<*, *> {
        map = HashMap()
        putAttribute("screen", attributes.screen)
        putAttribute("productID", attributes.productID)
        putAttribute("productName", attributes.productName)
        putAttribute("goalID", attributes.goalID)
        putAttribute("goalName", attributes.goalName)

        val subscriptionCategory = attributes.subscriptionCategory

        // Same rule as the bundle. Keep both checks in step so the two payloads carry the same
        // keys.
        if (subscriptionCategory != null && !subscriptionCategory.isBlank()) {
            putAttribute("subscriptionCategory", attributes.subscriptionCategory)
        }
        return map
    }

    override fun getEventName(): String {
        return "zaltetia_purchase_screen_visited"
    }

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean {
        // A null provider returns false.
        return when (provider) {
            AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE,
            AnalyticsRouter.AnalyticsProvider.BRANCH,
            AnalyticsRouter.AnalyticsProvider.FIREBASE -> true
            else -> false
        }
    }

    companion object
}
