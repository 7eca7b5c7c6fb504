/*
 * Builds the pyp_filters_applied event for WebEngage and Firebase from a SelectableListItem. The
 * init block copies five values into a Bundle once. getWebEngageAttributes builds its own map
 * rather than going through getAttributes, so the two outputs use partly different keys.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.SelectableListItem
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class PypFiltersAppliedEvent(pypFiltersAppliedEventAttributes: SelectableListItem) :
    AnalyticsEvent7() {

    private var attributes = SelectableListItem()
    private var bundle = Bundle()
    private val eventName = "pyp_filters_applied"

    init {
        this.attributes = pypFiltersAppliedEventAttributes
        val bundle = Bundle()
        bundle.putString("screen", pypFiltersAppliedEventAttributes.author)
        bundle.putString(TYPE, pypFiltersAppliedEventAttributes.title)
        bundle.putString("category", pypFiltersAppliedEventAttributes.subtitle)
        // selectedIndex is stored with putInt, so readers of this key get an Int rather than a
        // String like the other entries.
        bundle.putInt("isTestAvailable", pypFiltersAppliedEventAttributes.selectedIndex)
        bundle.putString("target", pypFiltersAppliedEventAttributes.thumbnail)
        this.bundle = bundle
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> {
        // Compared with the bundle, title goes under module instead of type and subtitle under
        // list instead of category, and targetID is added from badge.
        map = hashMapOf()
        putAttribute("screen", this.attributes.author)
        putAttribute("module", this.attributes.title)
        putAttribute("list", this.attributes.subtitle)
        putAttribute("isTestAvailable", this.attributes.selectedIndex)
        putAttribute("target", this.attributes.thumbnail)
        putAttribute(
            "targetID",
            this.attributes.badge
        )
        return map as HashMap<String, Any>
    }

    override fun getEntityBundle(): Bundle {
        return bundle
    }

    override fun getEventName(): String {
        return eventName
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return when (provider) {
            AnalyticsProvider.WEB_ENGAGE,
            AnalyticsProvider.FIREBASE -> true
            else -> false
        }
    }

    companion object PypFiltersCompanion {

        const val TYPE = "type"

    }

}
