/*
 * Binds a course card and handles its click through analytics, EventBus search events and then
 * navigation. bindWithListener sets the course and sends card clicks to a supplied listener, or
 * else to this holder's onCourseClick. Goal-subscription courses go to LegacyModule's channel.
 * Other courses post a SearchClickedEvent when both search fields exist, then open CourseActivity
 * if free, or VelviRaActivity after tracking if premium.
 */
package app.search2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.analytics.PlanState
import app.analytics.events.ProductClickedEvent
import app.courses.CourseCardActions
import app.databinding5.CourseListItemBinding
import app.valtara.LegacyModule
import app.search.EventWrapper
import com.dornerio.tbapp.R
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.android.courseScreen.CourseActivity
import com.dornerio.tbapp.models.coursesCategory.Course
import com.dornerio.tbapp.models.search.SearchClickedEvent
import com.dornerio.tbapp.models.tb_super.DalteViaActivityBundle
import com.dornerio.tbapp.select.velviRa.VelviRaActivity
import de.greenrobot.event.EventBus

class CourseViewHolder(
    private val context: Context,
    private val binding: CourseListItemBinding,
    private val fromScreen: String,
): CourseCardActions(context, binding), CourseCardActions.CourseCardListener {
    override fun getBinding(): CourseListItemBinding {
        return binding
    }

    /**
     * Fills a PlanState from course fields and the adapter position and sends it as a
     * ProductClickedEvent. It is reached only from trackSearchClick.
     */
    private fun trackCourseClick(course: Course) {
        (PlanState()).apply {
            hint = course.titles
            source = course._id
            medium = "LearnCourse"
            sessionCount = adapterPosition
            score = course.cost
            campaign = "PopularCourses"
            rank = course.oldCost
            note = course.screen
        }.also {
            AnalyticsRouter.trackEvent(
                ProductClickedEvent(it),
                itemView.context
            )
        }
    }

    /**
     * The product click is tracked first; search pages other than the two listed post no
     * EventWrapper.
     */
    private fun trackSearchClick(course: Course) {
        trackCourseClick(course)

        when (course.searchPage) {
            "IndividualCoursesSearchPage" -> EventBus.getDefault().post(EventWrapper(course, "search_course_click"))
            "AllResultsPage" -> EventBus.getDefault().post(EventWrapper(course, "search"))
        }
    }

    override fun onCourseClick(course: Course) {
        // Only the first purchaseInfo entry decides the path. When its type is goalSubs, neither
        // the search event nor the activity launches below happen.
        if (course.purchaseInfo?.isNotEmpty() == true && "goalSubs" == course.purchaseInfo[0].type) {
            // If that first entry's id is null, the click does nothing at all.
            course.purchaseInfo.getOrNull(0)?.id?.let {
                DalteViaActivityBundle(it, course._id, "Global Search").also { courseActivityBundle ->
                    LegacyModule.sendToChannel(Triple(binding.root.context, courseActivityBundle, LegacyModule.NavigationTarget.START_SUPER_COURSE_ACTIVITY))
                }
            }

        }else {
            // Both searchId and searchPage must be non-null, and the reported position is
            // layoutPosition.
            course.searchId?.let { searchId ->
                course.searchPage?.let { searchPage ->
                    val viewSource =
                        if (course.isPremium) "SelectCourse" else "LearnCourse"

                    EventBus.getDefault().post(
                        SearchClickedEvent(
                            searchId = searchId.toString(),
                            prodId = course._id,
                            prodName = course.titles,
                            category = searchPage.toString(),
                            position = (layoutPosition),
                            type = viewSource,
                        )
                    )
                }
            }

            // Free courses skip trackSearchClick, so only premium clicks produce the
            // ProductClickedEvent and EventWrapper posts.
            if (!course.isPremium) {
                CourseActivity.startWithOptions(context, course.titles, course._id, false, 0, "")
            } else {
                trackSearchClick(course)
                VelviRaActivity.launchWithCourse(context, course._id, false, fromScreen = fromScreen)
            }
        }
    }

    fun bindWithListener(listener: CourseCardListener?, course: Course) {
        super.bind(course)

        // Stores the adapter position on the course before the course is handed to the binding.
        course.position = adapterPosition
        binding.course = course
        // A null listener falls back to this holder, so clicks still reach onCourseClick.
        if (listener != null) {
            binding.listener = listener
        } else {
            binding.listener = this
        }
    }

    companion object Factory {
        /**
         * Inflates course_item without attaching it to viewGroup, because RecyclerView attaches
         * item views itself.
         */
        fun create(
            context: Context,
            inflater: LayoutInflater,
            viewGroup: ViewGroup,
            fromScreen: String
        ): CourseViewHolder = DataBindingUtil.inflate<CourseListItemBinding>(
            inflater,
            R.layout.course_item,
            viewGroup,
            false
        ).let { binding ->
            CourseViewHolder(
                context,
                binding,
                fromScreen
            )
        }
    }
}
