package analytics

import android.content.Context
import app.analytics.LabelledEventAttributes
import app.analytics.events.CustomClickEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.models.params.DailyQuizAttemptActivityParams

/** Analytics of the daily quiz entry points. */
object DailyQuizAnalyticsTracker {

    /**
     * A tap on a daily-quiz reminder: a click event naming where it was (params.instanceFrom) and
     * whether it came from a premium course.
     */
    fun logDailyQuizReminderClicks(data: Pair<Context, DailyQuizAttemptActivityParams>) {
        val (context, params) = data
        val attributes = LabelledEventAttributes()
        attributes.title = "daily_quiz"
        attributes.subtitle = params.instanceFrom
        attributes.description = if (params.isFromPremiumCourse) "premium_course_reminder" else "reminder"
        AnalyticsRouter.trackEvent(CustomClickEvent(attributes, "daily_quiz_reminder_clicked"), context)
    }
}
