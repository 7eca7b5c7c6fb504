/*
 * Logs a story user reaction to Firebase only, filling a Bundle once at construction from a quiz
 * state object.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.QuizState
import com.dornerio.tbapp.analytics.AnalyticsRouter

class StoryUserReactionEvent(private val attributes: QuizState) : AnalyticsEvent()  {

    /**
     * Five quiz fields go in as strings under screen, category, type, goalID and goalName, and
     * quizStarted goes in as the boolean isPaid.
     */
    private val bundle: Bundle = Bundle().apply {
        putString("screen", attributes.quizType)
        putString("category", attributes.quizId)
        putString("type", attributes.quizTitle)
        putString("goalID", attributes.quizSubject)
        putString("goalName", attributes.quizLanguage)
        putBoolean("isPaid", attributes.quizStarted)
    }

    override fun getEventName() = "story_user_reaction"

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean {
        return provider == AnalyticsRouter.AnalyticsProvider.FIREBASE
    }

    override fun getEntityBundle(): Bundle? {
        return bundle
    }
}
