/*
 * Reports a study plan PDF download as "zaltetia_study_plan_downloaded". The constructor stores
 * the attributes and copies goalID, goalName and screen into a Bundle. getAttributes rebuilds a
 * map with the same three keys from the stored attributes, and getWebEngageAttributes returns that
 * map. isSupportedBy accepts FIREBASE and WEB_ENGAGE.
 */
package app.analytics.events

import android.os.Bundle
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.StudyPlannerPdfDownloadedEventAttributes

class StudyPlannerPdfDownloadedEvent(
    attributes:
    StudyPlannerPdfDownloadedEventAttributes
) :
    AnalyticsEvent7() {

    private var pdfAttributes = StudyPlannerPdfDownloadedEventAttributes()
    private val eventName = EVENT_NAME
    private var bundle = Bundle()

    /**
     * The Bundle keys are written as literals that match the SCREEN, GOAL_ID and GOAL_NAME
     * constants, so both views use the same names; changing one without the other would split
     * them.
     */
    init {
        pdfAttributes = attributes
        val bundle = Bundle()
        bundle.putString("goalID", attributes.goalID)
        bundle.putString("goalName", attributes.goalName)
        bundle.putString("screen", attributes.screen)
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
     * Assigns a new map on each call, so nothing is left over from earlier calls; the values are
     * read from pdfAttributes at call time.
     */
    override fun getAttributes(): HashMap<*, *> {
        attributes = HashMap()

        putAttribute(SCREEN, pdfAttributes.screen)
        putAttribute(GOAL_ID, pdfAttributes.goalID)
        putAttribute(GOAL_NAME, pdfAttributes.goalName)

        return attributes
    }

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean {
        return when (provider) {
            AnalyticsRouter.AnalyticsProvider.FIREBASE -> true
            AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE -> true
            else -> false
        }
    }

    companion object {
        private const val EVENT_NAME = "zaltetia_study_plan_downloaded"
        private const val SCREEN = "screen"
        private const val GOAL_ID = "goalID"
        private const val GOAL_NAME = "goalName"
    }
}
