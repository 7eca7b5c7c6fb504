/*
 * Describes activity on the masterclass video tab from a PageState, reporting it as
 * "masterclass_video_tab_activity". The constructor fills a Bundle with nine string values under
 * the companion keys. getAttributes later builds a map with the same nine keys from the stored
 * PageState, so both views share one key set. getWebEngageAttributes returns that map, and
 * isSupportedBy accepts FIREBASE and WEB_ENGAGE.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.PageState
import com.dornerio.tbapp.analytics.AnalyticsRouter

class MasterclassVideoTabEvent(attributes: PageState) : AnalyticsEvent7() {

    private val eventName = "masterclass_video_tab_activity"
    private val videoTabAttributes = attributes
    private var bundle = Bundle()

    /**
     * Builds the Bundle in a local and assigns it last, so after construction the field holds the
     * filled Bundle. course and tab contribute their name property rather than the objects
     * themselves.
     */
    init {
        val bundle = Bundle()
        bundle.putString(PRODUCT_ID, attributes.title)
        bundle.putString(PRODUCT_NAME, attributes.label)
        bundle.putString(ENTITY_ID, attributes.url)
        bundle.putString(ENTITY_NAME, attributes.caption)
        bundle.putString(CATEGORY, attributes.course.name)
        bundle.putString(LABEL, attributes.summary)
        bundle.putString(TYPE,attributes.tab.name)
        bundle.putString(GROUP_TAG_ID, attributes.footer)
        bundle.putString(GROUP_TAG_NAME, attributes.heading)
        this.bundle = bundle
    }

    override fun getEventName(): String {
        return eventName
    }

    override fun getEntityBundle(): Bundle {
        return bundle
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> {
        return getAttributes() as HashMap<String, Any>
    }

    /**
     * Resets the inherited map on every call, then puts the same keys as the Bundle. Its values
     * are read from the PageState at call time, while the Bundle holds the values read in the
     * constructor.
     */
    override fun getAttributes(): HashMap<*, *> {
        attributes = HashMap()

        putAttribute(ENTITY_ID, videoTabAttributes.url)
        putAttribute(PRODUCT_ID, videoTabAttributes.title)
        putAttribute(ENTITY_NAME, videoTabAttributes.caption)
        putAttribute(PRODUCT_NAME, videoTabAttributes.label)
        putAttribute(CATEGORY, videoTabAttributes.course.name)
        putAttribute(LABEL, videoTabAttributes.summary)
        putAttribute(TYPE, videoTabAttributes.tab.name)
        putAttribute(GROUP_TAG_ID, videoTabAttributes.footer)
        putAttribute(GROUP_TAG_NAME, videoTabAttributes.heading)

        return attributes
    }

    /**
     * Any other provider, or null, returns false.
     */
    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean {
        return when (provider) {
            AnalyticsRouter.AnalyticsProvider.FIREBASE -> true
            AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE -> true
            else -> false
        }
    }

    companion object {
        const val PRODUCT_ID = "productID"
        const val PRODUCT_NAME = "productName"
        const val ENTITY_ID = "entityID"
        const val ENTITY_NAME = "entityName"
        const val CATEGORY = "category"
        const val LABEL = "label"
        const val TYPE = "type"
        const val GROUP_TAG_ID = "groupTagID"
        const val GROUP_TAG_NAME = "groupTagName"
    }
}
