/*
 * Builds a lesson started-or-resumed event whose name comes from the caller, so one class serves
 * several event names. The constructor fills a Firebase Bundle once, and getAttributes rebuilds a
 * map with the same keys and values on each call; getWebEngageAttributes returns that map.
 * Firebase always accepts the event, while WebEngage accepts it only when trackFirebase is true.
 * Both payloads pass the screen through MasterclassFilters.appendZaltetiaSuffix with the event
 * name, so they agree only while that call stays the same in both places.
 */
package app.analytics.events

import android.os.Bundle
import app.exam.MasterclassFilters
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.SelectLessonStartedResumedEventAttributes

class SelectLessonStartedResumedEvent(
    private val selectLessonStartedResumedEventAttributes: SelectLessonStartedResumedEventAttributes,
    private val eventName: String,
    private val trackFirebase: Boolean = false
) : AnalyticsEvent() {

    private var bundle = Bundle()

    init {
        this.bundle = Bundle().apply {
            putString("entityID", selectLessonStartedResumedEventAttributes.entityId)
            putString("productID", selectLessonStartedResumedEventAttributes.productId)
            // The event name is passed with the screen, so the stored screen is whatever
            // appendZaltetiaSuffix returns, not the raw attribute.
            putString("screen", MasterclassFilters.appendZaltetiaSuffix(eventName, selectLessonStartedResumedEventAttributes.screen))
            putString("productName", selectLessonStartedResumedEventAttributes.productName)
            putString("target", selectLessonStartedResumedEventAttributes.target)
            putString("entityName", selectLessonStartedResumedEventAttributes.entityName)
            putString("clickText", selectLessonStartedResumedEventAttributes.clickText)
            putString("type", selectLessonStartedResumedEventAttributes.type)
            // These four optional fields are added only when non-null, so a missing value leaves
            // the key absent instead of storing null; previousScreen is read from prevScreen.
            selectLessonStartedResumedEventAttributes.pitchedProductID?.let { putString("pitchedProductID", it) }
            selectLessonStartedResumedEventAttributes.pitchedProductName?.let { putString("pitchedProductName", it) }
            selectLessonStartedResumedEventAttributes.category?.let { putString("category", it) }
            selectLessonStartedResumedEventAttributes.prevScreen?.let { putString("previousScreen", it) }
            // Group tag keys are written on every build whatever their value; groupTagName is read
            // from groupTag.
            putString("groupTagID", selectLessonStartedResumedEventAttributes.groupTagID)
            putString("groupTagName", selectLessonStartedResumedEventAttributes.groupTag)
        }
    }

    override fun getEventName(): String {
        return eventName
    }

    override fun getEntityBundle(): Bundle {
        return bundle
    }

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean {
        return when (provider) {
            AnalyticsRouter.AnalyticsProvider.FIREBASE -> true
            // With trackFirebase at its default of false WebEngage is skipped; null and any other
            // provider fall to false.
            AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE -> this.trackFirebase
            else -> false
        }
    }

    override fun getWebEngageAttributes(): HashMap<String?, Any?> {
        // Casts the getAttributes result, so WebEngage receives exactly that map.
        return getAttributes() as HashMap<String?, Any?>
    }

    override fun getAttributes(): HashMap<*, *>? {
        // Each call starts from an empty inherited map and refills it in the same key order as the
        // Bundle in init; a new key belongs in both places.
        map = hashMapOf()
        putAttribute("entityID", selectLessonStartedResumedEventAttributes.entityId)
        putAttribute("productID", selectLessonStartedResumedEventAttributes.productId)
        putAttribute(
            "screen",
            MasterclassFilters.appendZaltetiaSuffix(eventName, selectLessonStartedResumedEventAttributes.screen)
        )
        putAttribute("productName", selectLessonStartedResumedEventAttributes.productName)
        putAttribute("target", selectLessonStartedResumedEventAttributes.target)
        putAttribute("entityName", selectLessonStartedResumedEventAttributes.entityName)
        putAttribute("clickText", selectLessonStartedResumedEventAttributes.clickText)
        putAttribute("type", selectLessonStartedResumedEventAttributes.type)
        // Same null rule as the Bundle: an absent optional field produces no entry.
        selectLessonStartedResumedEventAttributes.pitchedProductID?.let { putAttribute("pitchedProductID", it) }
        selectLessonStartedResumedEventAttributes.pitchedProductName?.let { putAttribute("pitchedProductName", it) }
        selectLessonStartedResumedEventAttributes.category?.let { putAttribute("category", it) }
        selectLessonStartedResumedEventAttributes.prevScreen?.let { putAttribute("previousScreen", it) }
        putAttribute("groupTagID", selectLessonStartedResumedEventAttributes.groupTagID)
        putAttribute("groupTagName", selectLessonStartedResumedEventAttributes.groupTag)

        return map
    }
}
