/*
 * Builds the study_quiz_started event for FIREBASE only from an ExtendedTextState. It copies eight
 * of its string fields into the entityID, label, type, screen, clickText, language, target and
 * entityName keys of a Bundle built once in init.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.ExtendedTextState
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class StudyQuizStartedEvent(galveVanQuizStartedAttributes: ExtendedTextState) : AnalyticsEvent() {


    companion object {
    }
    private var attributes = ExtendedTextState()
    private var bundle: Bundle = Bundle()
    private val eventName: String = "study_quiz_started"

    /**
     * Values are read from the constructor argument once, so getEntityBundle returns the same
     * Bundle, with the same contents, on every call.
     */
    init {
        attributes = galveVanQuizStartedAttributes
        val bundle = Bundle()
        bundle.putString("entityID", galveVanQuizStartedAttributes.title)
        bundle.putString("label", galveVanQuizStartedAttributes.actionText)
        bundle.putString("type", galveVanQuizStartedAttributes.subtitle)
        bundle.putString("screen", galveVanQuizStartedAttributes.imageUrl)
        bundle.putString("clickText", galveVanQuizStartedAttributes.badge)
        bundle.putString("language", galveVanQuizStartedAttributes.footer)
        bundle.putString("target", galveVanQuizStartedAttributes.description)
        bundle.putString("entityName", galveVanQuizStartedAttributes.actionUrl)
        this@StudyQuizStartedEvent.bundle = bundle
    }

    override fun getEntityBundle(): Bundle = bundle

    override fun getEventName(): String = eventName

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean =
        provider == AnalyticsProvider.FIREBASE
}
