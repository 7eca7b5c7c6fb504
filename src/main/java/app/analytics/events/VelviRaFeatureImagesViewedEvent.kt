/*
 * Reports that feature images were viewed, using one attributes object and an event name that
 * defaults when the caller omits it. The same thirteen string fields go to Firebase as a Bundle
 * built once in init, and to WebEngage as a map rebuilt on each call. Both payloads share the
 * companion's key constants, so renaming a key changes it for both providers at once.
 */
package app.analytics.events

import android.os.Bundle
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider
import com.dornerio.tbapp.analytics.analytics_events.attributes.VelviRaFeatureImagesAttributes

/**
 * The default parameter applies only when the caller omits the argument. The name is never null,
 * and both providers accept it whatever its value.
 */
class VelviRaFeatureImagesViewedEvent(
    courseVisitedAttributes: VelviRaFeatureImagesAttributes,
    private val eventName: String = "select_features_viewed",

    ) :
    AnalyticsEvent() {
    /**
     * Placeholder, replaced by the constructor argument in init.
     */
    private var attributes: VelviRaFeatureImagesAttributes = VelviRaFeatureImagesAttributes()
    private var bundle: Bundle = Bundle()

    override fun getEntityBundle(): Bundle {
        return bundle
    }

    override fun getEventName(): String {
        return eventName
    }

    companion object {
        private const val PRODUCT_ID = "productID"
        private const val PRODUCT_NAME = "productName"
        private const val localscreenName = "screen"
        private const val POSITION = "position"
        private const val TARGET_ID = "targetId"
        private const val TARGET = "target"
        private const val SUPER_GROUP_ID = "superGroupId"
        private const val SUPER_GROUP = "superGroup"
        private const val TARGET_GROUP_ID = "targetGroupId"
        private const val TARGET_GROUP = "targetGroup"
        private const val PRODUCT_TYPE = "productType"
        private const val VIEW_COUNT = "viewCount"
        private const val PRODUCT_COST = "productCost"
    }

    /**
     * The Bundle is filled in a local variable and assigned once at the end, so getEntityBundle
     * returns the same instance every time.
     */
    init {
        attributes = courseVisitedAttributes
        val bd = Bundle()
        bd.putString(PRODUCT_ID, attributes.productID)
        bd.putString(PRODUCT_NAME, attributes.productName)
        bd.putString(TARGET, attributes.target)
        bd.putString(localscreenName, attributes.screen)
        bd.putString(TARGET_ID, attributes.targetId)
        bd.putString(POSITION, attributes.position)
        bd.putString(SUPER_GROUP, attributes.superGroup)
        bd.putString(SUPER_GROUP_ID, attributes.superGroupID)
        bd.putString(TARGET_GROUP, attributes.targetGroup)
        bd.putString(TARGET_GROUP_ID, attributes.targetGroupID)
        bd.putString(PRODUCT_TYPE, attributes.productType)
        bd.putString(VIEW_COUNT, attributes.viewCount)
        bd.putString(PRODUCT_COST, attributes.productCost)
        this.bundle = bd
    }

    /**
     * A null provider yields false.
     */
    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return provider == AnalyticsProvider.FIREBASE || provider == AnalyticsProvider.WEB_ENGAGE
    }

    /**
     * Delegates to getAttributes, so both WebEngage callers and generic attribute callers get the
     * same keys and values.
     */
    override fun getWebEngageAttributes(): HashMap<String, Any> {
        return getAttributes() as HashMap<String, Any>
    }
    /**
     * Assigns a fresh empty HashMap to the inherited map before filling it, so earlier calls leave
     * nothing behind. The values are read from attributes at the time of the call.
     */
    override fun getAttributes(): HashMap<*, *> {
        map = hashMapOf()
        putAttribute(PRODUCT_NAME, attributes.productName)
        putAttribute(localscreenName, attributes.screen)
        putAttribute(PRODUCT_ID, attributes.productID)
        putAttribute(TARGET, attributes.target)
        putAttribute(TARGET_ID, attributes.targetId)
        putAttribute(POSITION, attributes.position)
        putAttribute(SUPER_GROUP, attributes.superGroup)
        putAttribute(SUPER_GROUP_ID, attributes.superGroupID)
        putAttribute(TARGET_GROUP, attributes.targetGroup)
        putAttribute(TARGET_GROUP_ID, attributes.targetGroupID)
        putAttribute(PRODUCT_TYPE, attributes.productType)
        putAttribute(VIEW_COUNT, attributes.viewCount)
        putAttribute(PRODUCT_COST, attributes.productCost)

        return map
    }
}
