package app.analytics.events

import android.os.Bundle
import app.analytics.SelectedTargetRemovedEventAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/**
 * "exam_preference_removed" event for Mixpanel, the FB provider and WebEngage.
 */
class ExamPreferenceRemovedEvent(selectedTargetRemovedEventAttributes: SelectedTargetRemovedEventAttributes) : AnalyticsEvent() {

    private var attributes = SelectedTargetRemovedEventAttributes()

    init {
        attributes = selectedTargetRemovedEventAttributes
    }

    override fun getEventName(): String {
        return "exam_preference_removed"
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return when (provider) {
            AnalyticsProvider.MIX_PANEL -> true
            AnalyticsProvider.FB -> true
            AnalyticsProvider.WEB_ENGAGE -> true
            else -> false
        }
    }

    /**
     * WebEngage and Branch both receive the same map built by getAttributes, so any key added
     * there reaches both.
     */
    override fun getWebEngageAttributes(): HashMap<String?, Any?> {
        return getAttributes() as HashMap<String?, Any?>
    }

    override fun getBranchAttributes(): HashMap<String?, Any?> {
        return getAttributes() as HashMap<String?, Any?>
    }

    override fun getAttributes(): HashMap<*, *> {
        // A new map is created on each call, so the values reflect the attributes at that moment.
        map = HashMap<String, Any?>()
        map.apply {
            putAttribute("exam", this@ExamPreferenceRemovedEvent.attributes.exam)
            putAttribute("examCategory", this@ExamPreferenceRemovedEvent.attributes.examCategory)
            putAttribute("module", this@ExamPreferenceRemovedEvent.attributes.module)
            putAttribute("screen", this@ExamPreferenceRemovedEvent.attributes.screen)
        }

        return map
    }

    override fun toBundle(): Bundle? {
        return super.toBundle()
    }
}
