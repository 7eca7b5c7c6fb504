/*
 * Packs one course FAQ click into a Firebase bundle, built once in the constructor, and a
 * WebEngage attribute map, rebuilt from the stored attributes on each call. Both come from the
 * same attributes object, but the map also carries a "target" key that the bundle lacks.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.CourseFaqClickedEventAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class CourseFaqClickedEvent(courseFaqClickedEventAttributes: CourseFaqClickedEventAttributes) :
    AnalyticsEvent7() {
    private var attributes = CourseFaqClickedEventAttributes()
    private var bundle: Bundle

    init {
        attributes = courseFaqClickedEventAttributes
        val bundle = Bundle()
        bundle.putString("productID", courseFaqClickedEventAttributes.productId)

        bundle.putString("productName", courseFaqClickedEventAttributes.productName)

        // position goes in with putInt, so readers of the bundle get an int here, not a string.
        bundle.putInt("position", courseFaqClickedEventAttributes.position)

        bundle.putString("productType", courseFaqClickedEventAttributes.productType)

        bundle.putString("screen", courseFaqClickedEventAttributes.screen)

        this.bundle = bundle
    }

    override fun getEntityBundle(): Bundle {
        return bundle
    }

    /**
     * WebEngage receives the same map that getAttributes builds, so changing that method changes
     * both.
     */
    override fun getWebEngageAttributes(): HashMap<String, Any> {
        return getAttributes() as HashMap<String, Any>
    }

    override fun getAttributes(): HashMap<*, *> {
        attributes.let {
            // Replacing the inherited map first keeps keys from an earlier call out of this
            // result.
            map = HashMap()

            putAttribute("productID", it.productId)

            putAttribute("productName", it.productName)

            putAttribute("position", it.position)

            putAttribute("target", it.target)

            putAttribute("screen", it.screen)

            putAttribute("productType", it.productType)
        }
        return map
    }

    /**
     * A null provider falls to the else branch and returns false.
     */
    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return when (provider) {
            AnalyticsProvider.FIREBASE, AnalyticsProvider.WEB_ENGAGE -> true
            else -> false
        }
    }

    override fun getEventName(): String {
        return "course_faq_clicked"
    }

}
