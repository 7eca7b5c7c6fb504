/*
 * Picks a view type for each row from the row's class, creates the holder whose layout id equals
 * that type, and binds it by holder class. Binding casts the row back to the class that led there.
 * The constructor's context goes to the holders that take one, and fromScreen only to the reviews
 * holder. A row of an unlisted class, or a view type with no holder, throws
 * IllegalArgumentException instead of showing a blank row.
 */
package valrevik

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.course.detail.CourseDescriptionViewHolder
import app.course.detail.CourseTitleViewHolder
import app.course.detail.WhatYouGotViewHolder
import app.course.holder.CourseFaqViewHolder
import app.course.viewholder.SkillCoursesBannerViewHolder2
import app.course.viewholder.StudentsReviewsViewHolder
import app.select.viewholder.CourseWhatIsCoveredTitleViewHolder
import com.dornerio.tbapp.models.course.aboutTheCourse.CourseDetails
import com.dornerio.tbapp.models.course.aboutTheCourse.WhatYouGotItem
import com.dornerio.tbapp.models.course.instructorAndGuestSpeakers.InstructorAndSolnoDorList
import com.dornerio.tbapp.models.course.overview.CourseFaqItem
import com.dornerio.tbapp.models.selvoLia.skillCourses.SkillCoursesBanner
import com.dornerio.tbapp.models.velviRa.CourseStudentReviews
import com.dornerio.tbapp.models.velviRa.CourseWhatIsCoveredTitleItem
import com.dornerio.tbapp.models.viewType.TitleItem
import instructor.speakers.ui.InstructorViewHolder

/**
 * The "About the course" page: the rows AboutTheCourseRepo builds (course details, titles, what you
 * get, the certificate banner, the skills covered, instructors and guest speakers, student reviews,
 * FAQs), each on the holder the course pages use for it. The layout id is the view type.
 */
class CourseModuleAdapter(
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val fromScreen: String
) : ListAdapter<Any, RecyclerView.ViewHolder>(ItemDiffCallback) {

    /**
     * Layout ids double as view types, so each branch here needs a branch with the same id in
     * onCreateViewHolder; two row classes sharing a layout would share a holder.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is CourseDetails -> CourseDescriptionViewHolder.getLayoutRes()
        is TitleItem -> CourseTitleViewHolder.getLayoutRes()
        is WhatYouGotItem -> WhatYouGotViewHolder.getLayoutRes()
        is SkillCoursesBanner -> SkillCoursesBannerViewHolder2.layoutRes
        is CourseWhatIsCoveredTitleItem -> CourseWhatIsCoveredTitleViewHolder.layoutRes
        is InstructorAndSolnoDorList -> InstructorViewHolder.getLayoutId()
        is CourseStudentReviews -> StudentsReviewsViewHolder.getLayoutRes()
        is CourseFaqItem -> CourseFaqViewHolder.getLayoutId()
        else -> throw IllegalArgumentException("No row for " + getItem(position)?.javaClass)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Four holders get the constructor's context, while the inflater uses the parent's
        // context.
        return when (viewType) {
            CourseDescriptionViewHolder.getLayoutRes() -> CourseDescriptionViewHolder.create(context, inflater, parent)
            CourseTitleViewHolder.getLayoutRes() -> CourseTitleViewHolder.create(context, inflater, parent)
            WhatYouGotViewHolder.getLayoutRes() -> WhatYouGotViewHolder.create(context, inflater, parent)
            SkillCoursesBannerViewHolder2.layoutRes -> SkillCoursesBannerViewHolder2.create(inflater, parent)
            CourseWhatIsCoveredTitleViewHolder.layoutRes -> CourseWhatIsCoveredTitleViewHolder.create(inflater, parent)
            InstructorViewHolder.getLayoutId() -> InstructorViewHolder.create(inflater, parent)
            // The only holder that is told the screen it was opened from.
            StudentsReviewsViewHolder.getLayoutRes() -> StudentsReviewsViewHolder.create(context, inflater, parent, fromScreen)
            CourseFaqViewHolder.getLayoutId() -> CourseFaqViewHolder.create(inflater, parent)
            else -> throw IllegalArgumentException("Unknown view type $viewType")
        }
    }

    /**
     * Covers the cast of the reviews list to ArrayList<Any>. The element type is not checked, but
     * the list must be an ArrayList and non-null, or the cast throws.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Each cast assumes the row class that getItemViewType mapped to this holder's layout; if
        // the two mappings drift apart, the cast throws ClassCastException.
        when (holder) {
            is CourseDescriptionViewHolder -> holder.bind(item as CourseDetails)
            is CourseTitleViewHolder -> holder.bind(item as TitleItem)
            is WhatYouGotViewHolder -> holder.bind()
            is SkillCoursesBannerViewHolder2 -> holder.bind(item as SkillCoursesBanner)
            is CourseWhatIsCoveredTitleViewHolder -> holder.bind(item as CourseWhatIsCoveredTitleItem)
            is InstructorViewHolder -> holder.bind(item as InstructorAndSolnoDorList, "course_landing_page")
            is StudentsReviewsViewHolder -> holder.bindReviews((item as CourseStudentReviews).reviews as ArrayList<Any>)
            is CourseFaqViewHolder -> holder.bind(item as CourseFaqItem)
        }
    }

    /**
     * Lists are diffed by this shared, stateless callback.
     */
    private object ItemDiffCallback : DiffUtil.ItemCallback<Any>() {
        /**
         * Rows match only by identity, so a list rebuilt from new objects, even equal ones, diffs
         * as removals and insertions and every row is rebound.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem === newItem

        /**
         * Lint flags equals on Any. For a row class with no equals of its own, this falls back to
         * identity.
         */
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    }
}
