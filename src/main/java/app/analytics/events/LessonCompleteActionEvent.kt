/*
 * Turns a lesson-completion action into a Firebase-only event named "lesson_complete_action". The
 * constructor copies nine string fields of a CompletionActionData into a bundle under matching
 * keys, and getEntityBundle() hands that bundle back. getWebEngageAttributes is not overridden in
 * this class.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.CompletionActionData
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class LessonCompleteActionEvent(lessonCompleteActionEventAttributes: CompletionActionData) :
    AnalyticsEvent7() {

    private var attributes = CompletionActionData()

    private var bundle = Bundle()

    private val eventName: String = "lesson_complete_action"

    init {
        attributes = lessonCompleteActionEventAttributes
        // The bundle is built once from the constructor argument, so later changes to that object
        // are not reflected in getEntityBundle().
        val bundle = Bundle()
        bundle.putString("entityID", lessonCompleteActionEventAttributes.entityId)

        bundle.putString("productID", lessonCompleteActionEventAttributes.productId)

        bundle.putString("screen", lessonCompleteActionEventAttributes.screen)

        bundle.putString("productName", lessonCompleteActionEventAttributes.productName)

        bundle.putString("target", lessonCompleteActionEventAttributes.target)

        bundle.putString("entityName", lessonCompleteActionEventAttributes.entityName)

        bundle.putString("clickText", lessonCompleteActionEventAttributes.clickText)

        bundle.putString("productType", lessonCompleteActionEventAttributes.productType)

        bundle.putString("action", lessonCompleteActionEventAttributes.action)

        this.bundle = bundle
    }

    override fun getEventName(): String {
        return eventName
    }

    /**
     * Returns the same Bundle instance each time, so a caller that writes into it changes what
     * later calls see.
     */
    override fun getEntityBundle(): Bundle {
        return bundle
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        // Null or any non-Firebase provider yields false.
        return provider == AnalyticsProvider.FIREBASE
    }

}
