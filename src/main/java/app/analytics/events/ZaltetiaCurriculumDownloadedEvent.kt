/*
 * Builds zaltetia_curriculum_downloaded for WebEngage and Branch only. The constructor fills a
 * Bundle with five fields. getWebEngageAttributes and getAttributes each rebuild the inherited map
 * with just productID, productName and screen. getEntityBundle still returns the five-key Bundle,
 * whose goalID and goalName appear in neither attribute map.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.ZaltetiaCurriculumAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class ZaltetiaCurriculumDownloadedEvent(attributes: ZaltetiaCurriculumAttributes): AnalyticsEvent() {

    private var attributes: ZaltetiaCurriculumAttributes = ZaltetiaCurriculumAttributes()
    private var bundle: Bundle = Bundle()
    private val eventName = "zaltetia_curriculum_downloaded"


    init {
        this.attributes = attributes
        bundle = Bundle().apply {
            putString("productID", attributes.productId)
            putString("productName", attributes.productName)
            putString("screen", attributes.screen)
            putString("goalID" , attributes.goalId)
            putString("goalName", attributes.goalName)
        }
    }
    override fun getEventName() = eventName

    /**
     * Builds its map directly instead of calling getAttributes, so the two hold the same three
     * keys only while both lists are kept in step. Each call replaces the map with a new one.
     */
    override fun getWebEngageAttributes(): HashMap<String, Any>? {
        map = HashMap()
        putAttribute("productID", this.attributes.productId)
        putAttribute("productName", this.attributes.productName)
        putAttribute("screen", this.attributes.screen)
        return map as HashMap<String, Any>
    }
    override fun getAttributes(): HashMap<*, *> {
        map = HashMap()
        putAttribute("productID", this.attributes.productId)
        putAttribute("productName", this.attributes.productName)
        putAttribute("screen", this.attributes.screen)
        return map
    }
    /**
     * FIREBASE is not in the list, so it, null and every other provider get false.
     */
    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return when (provider) {
            AnalyticsProvider.WEB_ENGAGE, AnalyticsProvider.BRANCH -> true
            else -> false
        }
    }

    override fun getEntityBundle(): Bundle {
        return bundle
    }

}
