/*
 * Per-row view model for a popular course: it copies display fields out of a Course once, decides
 * at construction whether enrollment is open, and handles the row's two clicks. A course click
 * sends a product analytics event and a click event, then opens CourseActivity. The start click
 * opens CourseActivity directly, without analytics.
 */
package app.coursestatus

import android.content.Context
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import app.analytics.PlanState
import app.analytics.events.ClickEvent
import app.analytics.events.ProductClickedEvent
import app.quiz.support.AppUtils
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.android.courseScreen.CourseActivity
import com.dornerio.tbapp.models.coursesCategory.ClassProperties
import com.dornerio.tbapp.models.coursesCategory.ClassType
import com.dornerio.tbapp.models.coursesCategory.Course
import java.util.Date

class PopularCourseViewModel(private val context: Context, tbclass: Course) : ViewModel() {

    val course: Course = tbclass
    val title: String = tbclass.titles

    private val courseId: String = tbclass._id
    private val courseLogo: ObservableField<String?> = ObservableField(tbclass.courseLogo)
    val classType: ClassType = tbclass.classProperties.classType
    val classProperties: ClassProperties = tbclass.classProperties

    /**
     * Fixed once by the init block and passed unchanged to both CourseActivity launches.
     */
    private val enrollmentOpen: Boolean

    val isPrevIxbeVex: Boolean = tbclass.classProperties.classType.isPrevIxbeVex

    val oldCostText: String = tbclass.oldCost.toString()
    val costText: String = tbclass.cost.toString()

    private val note: String = ""


    /**
     * Runs after the property initializers above, so classType is already set when
     * isEnrollmentOpen reads it.
     */
    init {
        enrollmentOpen = isEnrollmentOpen(classType.curTime, classType.lastEnrollmentDate)
    }

    /**
     * Returns false for a type equal to exactly "Self Paced", a case-sensitive match unlike the
     * holder's checks. Otherwise it returns true only when the current time is strictly later than
     * the parsed last enrollment date. The current time is the server's curTime when present and
     * non-empty, else the device clock.
     */
    private fun isEnrollmentOpen(curTime: String?, lastEnrollmentDate: String?): Boolean {

        val isSelfPaced = classType.type == "Self Paced"

        if (isSelfPaced)
            return false


        val currentDate: Date = if (!curTime.isNullOrEmpty()) {
            AppUtils.parseServerTime(curTime)
        } else
            Date()

        return currentDate > AppUtils.parseServerTime(lastEnrollmentDate)
    }

    private fun sendCourseAnalytics(viewModel: PopularCourseViewModel) {
        val course = viewModel.course
        val planState = PlanState()
        planState.hint = course.titles
        planState.source = course._id

        if (course.isPremium)
            planState.medium = "SelectCourse"
        else
            planState.medium = "LearnCourse"

        planState.campaign = "PopularCourses"
        // Throws if the row was never bound, since PopularCourseViewHolder.bind is what sets
        // position.
        planState.sessionCount = course.position!!
        planState.score = course.oldCost
        planState.note = "Dashboard"

        val event = ProductClickedEvent(planState)

        AnalyticsRouter.trackEvent(event, context)
    }

    fun onCourseClicked(view: View, allCourseViewModel: PopularCourseViewModel) {

        // Both analytics events are sent before the activity starts.
        sendCourseAnalytics(allCourseViewModel)

        val event = ClickEvent(
                screenCategory = "Home",
                specificScreen = "",
                action = "Popular Course Clicked",
                label = this.title
        )
        AnalyticsRouter.trackEvent(event, context)
        CourseActivity.startWithPreviousScreen(context, allCourseViewModel.title, allCourseViewModel.courseId, enrollmentOpen,"HOME")
    }

    fun onStartClicked(view: View, allCourseViewModel: PopularCourseViewModel) {
        // Uses this instance's enrollmentOpen, not the argument's; the holder passes the same
        // object, so both match.
        CourseActivity.startWithOptions(
                context,
                allCourseViewModel.title,
                allCourseViewModel.courseId,
                enrollmentOpen, 1, ""
        )
    }
}
