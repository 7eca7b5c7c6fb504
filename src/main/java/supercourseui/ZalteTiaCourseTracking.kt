package supercourseui

import android.content.Context
import app.analytics.ZaltetiaCurriculumAttributes
import app.analytics.events.ZaltetiaCurriculumDownloadedEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter
import goal.GoalMeta

/**
 * Records a curriculum download from a goal's course page; the goal comes from the page's
 * goal meta (empty when the page has not loaded it).
 */
fun trackZalteTiaCourse(goalMeta: GoalMeta?, context: Context) {
    val attributes = ZaltetiaCurriculumAttributes(
        goalId = goalMeta?.goalId.orEmpty(),
        goalName = goalMeta?.goalTitle.orEmpty(),
        screen = "ZalteTia Course"
    )
    AnalyticsRouter.trackEvent(ZaltetiaCurriculumDownloadedEvent(attributes), context)
}
