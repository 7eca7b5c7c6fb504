/*
 * Packs a section event state into a Bundle for the shared event, which only Firebase accepts.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.SectionEventState
import com.dornerio.tbapp.analytics.AnalyticsRouter

class SharedEvent(
    attribute: SectionEventState
) : AnalyticsEvent() {

    private var bundle: Bundle = Bundle()
    /**
     * Inside init, attribute names the constructor parameter, which shadows this property. The
     * property receives the same object.
     */
    private var attribute: SectionEventState = SectionEventState()

    init {
        this.attribute = attribute
        val bundle = Bundle()
        // Bundle keys are not the field names: entityID holds subSection, type holds sectionName
        // and label holds testName.
        bundle.putString("entityID", attribute.subSection)
        bundle.putString("type", attribute.sectionName)
        bundle.putString("screen", attribute.parentName)
        bundle.putString("category", attribute.chapterName)
        bundle.putString("clickText", attribute.subjectName)
        bundle.putString("entityName", attribute.topicName)
        bundle.putString("label", attribute.testName)


        this.bundle = bundle
    }

    override fun getEntityBundle(): Bundle {
        return bundle
    }

    override fun getEventName(): String {
        return "shared"
    }

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean {
        return when (provider) {
            AnalyticsRouter.AnalyticsProvider.FIREBASE -> true
            else -> false
        }
    }

    companion object
}
