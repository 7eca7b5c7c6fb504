/*
 * Builds the question_visited event from a test session state in two shapes with different key
 * sets: a Bundle fixed in init for getEntityBundle, and a map rebuilt by getAttributes for
 * WebEngage. Both sides rename the session fields, so match each key by the field it reads, not by
 * its name.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.TestSessionState
import com.dornerio.tbapp.analytics.AnalyticsRouter

class QuestionVisitedEvent(
    testQuestionVisitedEventAttributes: TestSessionState
) : AnalyticsEvent() {

    /**
     * The default instance is replaced in init, because property initializers run before the init
     * block.
     */
    private var attributes: TestSessionState = TestSessionState()
    private var bundle: Bundle = Bundle()
    private val eventName: String = "question_visited"

    init {
        attributes = testQuestionVisitedEventAttributes
        val bundle = Bundle()
        // Keys differ from field names: entityID takes source, entityName takes sourceId, target
        // takes referrer, language takes chapter and label takes subject.
        bundle.putString("entityID", attributes.source)
        bundle.putString("screen", attributes.screenTitle)
        bundle.putString("entityName", attributes.sourceId)
        bundle.putString("target", attributes.referrer)
        bundle.putString("type", attributes.sourceScreen)
        bundle.putString("language", attributes.chapter)
        bundle.putString("label", attributes.subject)
        bundle.putString("questionID", attributes.pageName)
        bundle.putString("subject", attributes.topic)
        // startTime and timeSpent go in as Longs.
        bundle.putLong("watchTime", attributes.startTime)
        bundle.putLong("duration", attributes.timeSpent)
        bundle.putString("category", attributes.type)

        this.bundle = bundle
    }

    override fun getEntityBundle(): Bundle {
        return bundle
    }

    override fun getEventName(): String {
        return eventName
    }

    override fun getWebEngageAttributes(): HashMap<String?, Any?> {
        return getAttributes() as HashMap<String?, Any?>
    }

    override fun getAttributes(): HashMap<*, *> {
        map = HashMap()
        putAttribute("testName", attributes.sourceId)
        putAttribute("testId", attributes.source)
        // isFree, isLive and attemptState appear only in the map, from isCompleted, paused and
        // subject. The bundle sends subject as label instead.
        putAttribute("isFree", attributes.isCompleted)
        putAttribute("isLive", attributes.paused)
        putAttribute("type", attributes.sourceScreen)
        putAttribute("exam", attributes.referrer)
        putAttribute("language", attributes.chapter)
        putAttribute("category", attributes.type)
        putAttribute("screen", attributes.screenTitle)
        putAttribute("watchTime", attributes.startTime)
        putAttribute("duration", attributes.timeSpent)
        putAttribute("questionID", attributes.pageName)
        putAttribute("subject", attributes.topic)
        putAttribute("attemptState", attributes.subject)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean {
        return when (provider) {
            AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE,
            AnalyticsRouter.AnalyticsProvider.FIREBASE -> true
            else -> false
        }
    }

    companion object
}
