/*
 * Defines an analytics event named practice_resumed that carries one PracticeAttributes value. It
 * reports support for four providers and exposes the same six fields in two forms: a Bundle, and a
 * map filled through putAttribute. The WebEngage and Branch getters both return the map built by
 * getAttributes, so every map-based output uses the same keys.
 */
package app.analytics

import android.os.Bundle
import app.analytics.events.AnalyticsEvent7
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class PracticeResumedEvent(private val practiceAttributes: PracticeAttributes) : AnalyticsEvent7() {

    override fun getEventName() = "practice_resumed"

    /**
     * Only these four providers return true, and null or any other provider returns false.
     */
    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return when (provider) {
            AnalyticsProvider.WEB_ENGAGE -> true
            AnalyticsProvider.MIX_PANEL -> true
            AnalyticsProvider.FIREBASE -> true
            AnalyticsProvider.FB -> true
            else -> false
        }
    }

    /**
     * Builds a new Bundle on every call and copies the six attribute strings under the same keys
     * that getAttributes uses.
     */
    override fun getEntityBundle(): Bundle {
        val entityBundle = Bundle()

        entityBundle.putString("entityID", practiceAttributes.entityID)
        entityBundle.putString("type", practiceAttributes.type)
        entityBundle.putString("screen", practiceAttributes.screen)
        entityBundle.putString("entityName", practiceAttributes.entityName)
        entityBundle.putString("clickText", practiceAttributes.clickText)
        entityBundle.putString("target", practiceAttributes.target)

        return entityBundle
    }

    override fun toBundle(): Bundle {
        return super.toBundle()
    }

    override fun getWebEngageAttributes(): HashMap<String?, Any?> {
        // Unchecked cast of the map returned by getAttributes, and the Branch getter below
        // performs the same cast.
        return getAttributes() as HashMap<String?, Any?>
    }

    override fun getBranchAttributes(): HashMap<String?, Any?> {
        return getAttributes() as HashMap<String?, Any?>
    }

    override fun getAttributes(): HashMap<*, *> {
        // Replacing the shared attributes field with an empty map before the putAttribute calls
        // keeps entries from earlier calls out of the returned map.
        attributes = HashMap()

        putAttribute("entityID", practiceAttributes.entityID)
        putAttribute("type", practiceAttributes.type)
        putAttribute("screen", practiceAttributes.screen)
        putAttribute("entityName", practiceAttributes.entityName)
        putAttribute("clickText", practiceAttributes.clickText)
        putAttribute("target", practiceAttributes.target)

        return attributes!!
    }
}
