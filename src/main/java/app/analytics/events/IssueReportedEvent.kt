/*
 * Reports an issue event to Firebase always, and to WebEngage only when shouldTrack is set, which
 * defaults to false. The same eight keys feed a private map builder, which both attribute hooks
 * share. They also feed a Bundle built fresh on each getEntityBundle call, which adds clickText as
 * well when it is not empty.
 */
package app.analytics.events

import android.os.Bundle
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.EntityIssueReportedEventAttributes

class IssueReportedEvent(
    attributes: EntityIssueReportedEventAttributes,
    private val shouldTrack: Boolean = false
) : AnalyticsEvent() {

    /**
     * Stores the constructor parameter, which is not visible inside methods, where the name
     * attributes means the inherited map.
     */
    private val issueAttributes = attributes

    /**
     * Assigns a new inherited attributes map before filling it, so getAttributes and
     * getWebEngageAttributes each get a separate map instance.
     */
    private fun buildMap(): HashMap<String, Any> {
        attributes = HashMap()
        run {
            putAttribute("entityID", issueAttributes.entityID)
            putAttribute("entityName", issueAttributes.entityName)
            putAttribute("category", issueAttributes.category)
            putAttribute("label", issueAttributes.label)
            putAttribute("screen", issueAttributes.screen)
            putAttribute("productType", issueAttributes.productType)
            putAttribute("type", issueAttributes.type)
            putAttribute("target", issueAttributes.target)
        }
        return attributes as HashMap<String, Any>
    }
    override fun getEventName() = "issue_reported"

    override fun getEntityBundle() = Bundle().also {
        it.putString("entityID", issueAttributes.entityID)
        it.putString("entityName", issueAttributes.entityName)
        it.putString("category", issueAttributes.category)
        it.putString("label", issueAttributes.label)
        it.putString("screen", issueAttributes.screen)
        it.putString("productType", issueAttributes.productType)
        it.putString("type", issueAttributes.type)
        it.putString("target", issueAttributes.target)
        // Example: a clickText of "" leaves the key out of the Bundle entirely, while "Submit"
        // adds it; the map never carries clickText.
        if(issueAttributes.clickText != ""){it.putString("clickText", issueAttributes.clickText)}
    }

    override fun getWebEngageAttributes() = buildMap()

    override fun getAttributes() = buildMap()

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?) = when (provider) {
        AnalyticsRouter.AnalyticsProvider.FIREBASE -> true
        AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE -> shouldTrack
        else -> false
    }

    companion object
}
