/*
 * Binds a course search result card and decides where a tap leads. bind hands base rendering to
 * CourseCardActions, stores the adapter position on the course, and sets the data-binding
 * listener, falling back to this holder when none is given. onCourseClick sends the tap to one of
 * three targets through SearchModule's channel. A goal-subscription course opens the super-course
 * screen, a premium course first logs analytics and then opens the selling screen with fromScreen,
 * and any other course opens the course screen.
 */
package app.search.adapters

import app.analytics.events.ProductClickedEvent
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.analytics.PlanState
import app.search.EventWrapper
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.models.coursesCategory.Course
import com.dornerio.tbapp.models.coursesCategory.PurchaseInfoData
import com.dornerio.tbapp.models.search.SearchClickedEvent
import com.dornerio.tbapp.models.tb_super.DalteViaActivityBundle
import com.dornerio.tbapp.search.R
import app.databinding5.CourseListItemBinding
import app.courses.CourseCardActions
import app.courses.CourseCardActions.CourseCardListener
import de.greenrobot.event.EventBus
import search.SearchModule
import search.SearchModule.SearchNavTarget

class CourseViewHolder(private val context: Context, private val courseBinding: CourseListItemBinding, private val fromScreen: String) :
    CourseCardActions(context, courseBinding), CourseCardListener {

    override fun getBinding() = courseBinding

    override fun onCourseClick(course: Course) {
        // The type of the first purchase entry decides the branch, and empty purchase info always
        // takes the else branch. For "goalSubs", navigation happens only if that entry has an id,
        // so otherwise the tap does nothing.
        if (!course.purchaseInfo.isEmpty() && "goalSubs" == (course.purchaseInfo[0] as PurchaseInfoData).type) {
            val purchase = course.purchaseInfo.getOrNull(0) as PurchaseInfoData?
            purchase?.let {
                purchase.id?.let {
                    val dalteViaActivityBundle =
                        DalteViaActivityBundle(it, course._id, "Global Search")
                    SearchModule.initSearchChannel(Triple(courseBinding.getRoot().getContext(), dalteViaActivityBundle, SearchNavTarget.START_SUPER_COURSE_ACTIVITY))
                }
            }
        } else {
            // Search clicks are reported only outside the goalSubs branch, and only when both
            // search id and page exist. The label distinguishes premium ("SelectCourse") from free
            // ("LearnCourse") courses.
            if (course.searchId != null && course.searchPage != null) {
                EventBus.getDefault().post(
                    SearchClickedEvent(
                        course.searchId.toString(),
                        course._id,
                        course.titles,
                        course.searchPage.toString(),
                        this.layoutPosition,
                        if (course.isPremium) "SelectCourse" else "LearnCourse"
                    )
                )
            }
            // Only the premium path records the product click and the page-specific EventWrapper
            // before navigating. It passes the course id paired with fromScreen instead of the
            // whole course.
            if (course.isPremium) {
                handleSearchClick(course)
                SearchModule.initSearchChannel(Triple(context, Pair(course._id, fromScreen), SearchNavTarget.START_COURSE_SELLING_ACTIVITY))
            } else {
                SearchModule.initSearchChannel(Triple(context, course, SearchNavTarget.START_COURSE_ACTIVITY))
            }
        }
    }

    fun bind(listener: CourseCardListener?, course: Course) {
        super.bind(course)
        // bindingAdapterPosition is read at bind time and stored on the model itself.
        course.position = bindingAdapterPosition
        courseBinding.course = course
        // A caller-supplied listener replaces this holder's onCourseClick handling completely.
        if (listener != null)
            courseBinding.listener = listener
        else
            courseBinding.listener = this
    }

    /**
     * Fills PlanState with the course title, id, cost, old cost and screen, and puts the adapter
     * position in sessionCount. It then sends the result as a ProductClickedEvent, with fixed
     * medium and campaign values.
     */
    private fun trackCourseClick(course: Course) {
        val event = PlanState()
        event.hint = course.titles
        event.source = course._id
        event.medium = "LearnCourse"
        event.sessionCount = bindingAdapterPosition
        event.score = course.cost
        event.campaign = "PopularCourses"
        event.rank = (course.oldCost)
        event.note = course.screen
        AnalyticsRouter.trackEvent(ProductClickedEvent(event), itemView.context)
    }

    private fun handleSearchClick(course: Course) {
        trackCourseClick(course)

        // A null or unrecognised search page posts no EventWrapper, but the product click above
        // has already been tracked.
        when (course.searchPage) {
            "IndividualCoursesSearchPage" -> EventBus.getDefault()
                .post(EventWrapper(course, "search_course_click"))
            "AllResultsPage" -> EventBus.getDefault()
                .post(EventWrapper(course, "search"))
        }
    }

    companion object {
        private val layoutId = R.layout.course_item

        fun create(context: Context, inflater: LayoutInflater, viewGroup: ViewGroup, fromScreen: String): CourseViewHolder {
            val binding = DataBindingUtil.inflate<CourseListItemBinding>(
                inflater,
                getLayoutId(),
                viewGroup,
                false
            )
            return CourseViewHolder(context, binding, fromScreen)
        }

        fun getLayoutId() = layoutId
    }
}
