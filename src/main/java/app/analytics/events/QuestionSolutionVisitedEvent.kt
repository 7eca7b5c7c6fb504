/*
 * Describes a visit to a question's solution for both FIREBASE and WEB_ENGAGE from one
 * QuestionSolutionVisitedAttributes value. The Bundle is fixed in init. getAttributes rebuilds the
 * map on every call from the stored attributes, and getWebEngageAttributes returns that same map.
 * The two payloads differ: a field can appear under another key in each, and each carries fields
 * the other lacks.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.QuestionSolutionVisitedAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class QuestionSolutionVisitedEvent(testQuestionSolutionVisitedEventAttributes: QuestionSolutionVisitedAttributes) : AnalyticsEvent() {


    companion object {
    }
    private var attributes = QuestionSolutionVisitedAttributes()
    private var bundle: Bundle = Bundle()
    private val eventName: String = "question_solution_visited"

    /**
     * Bundle keys here put testId under entityID and attemptState under label, and watchTime and
     * duration are stored as longs.
     */
    init {
        attributes = testQuestionSolutionVisitedEventAttributes
        val bundle = Bundle()
        bundle.putString("entityID", testQuestionSolutionVisitedEventAttributes.testId)
        bundle.putString("screen", testQuestionSolutionVisitedEventAttributes.screen)
        bundle.putString(
            "entityName",
            testQuestionSolutionVisitedEventAttributes.entityName
        )
        bundle.putString("target", testQuestionSolutionVisitedEventAttributes.target)
        bundle.putString("type", testQuestionSolutionVisitedEventAttributes.type)
        bundle.putString("language", testQuestionSolutionVisitedEventAttributes.language)
        bundle.putString("label", testQuestionSolutionVisitedEventAttributes.attemptState)
        bundle.putString("questionID", testQuestionSolutionVisitedEventAttributes.questionId)
        bundle.putString("subject", testQuestionSolutionVisitedEventAttributes.subject)
        bundle.putLong("watchTime", testQuestionSolutionVisitedEventAttributes.watchTime)
        bundle.putLong("duration", testQuestionSolutionVisitedEventAttributes.duration)
        this@QuestionSolutionVisitedEvent.bundle = bundle
    }

    override fun getEntityBundle(): Bundle = bundle

    override fun getEventName(): String = eventName

    override fun getWebEngageAttributes(): HashMap<String, Any> =
        getAttributes() as HashMap<String, Any>

    /**
     * Rebuilds the inherited map on each call. Compared with the Bundle, it puts entityName under
     * testName, testId under testID and target under exam, and keeps attemptState under its own
     * name. It also adds isFree, isLive and category and leaves out type.
     */
    override fun getAttributes(): HashMap<*, *> {
        map = HashMap()
        putAttribute("testName", attributes.entityName)
        putAttribute("testID", attributes.testId)
        putAttribute("isFree", attributes.isFree)
        putAttribute("isLive", attributes.isLive)
        putAttribute("exam", attributes.target)
        putAttribute("language", attributes.language)
        putAttribute("category", attributes.category)
        putAttribute("screen", attributes.screen)
        putAttribute("watchTime", attributes.watchTime)
        putAttribute("duration", attributes.duration)
        putAttribute("questionID", attributes.questionId)
        putAttribute("subject", attributes.subject)
        putAttribute("attemptState", attributes.attemptState)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean =
        provider == AnalyticsProvider.WEB_ENGAGE || provider == AnalyticsProvider.FIREBASE
}
