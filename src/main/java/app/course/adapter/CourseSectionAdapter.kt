/*
 * Feeds a RecyclerView from a list of mixed items, held as Any and diffed by SectionDiffCallback.
 * The item's class picks a view type in getItemViewType, onCreateViewHolder builds the holder for
 * that type, and onBindViewHolder checks the class again and casts the holder to match. The
 * constructor state (course response, progress, flags, goal and filter view model) is passed
 * unchanged to every section holder's bind.
 */
package app.course.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.requestcallback.SyriLinPitchViewHolder
import app.ui.components.EmptyItemViewHolder
import app.animation2.RequestCallbackViewModel
import app.curriculum.viewmodel.SelectCourseCurriculumSubjectFilterViewModel

import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.velviRa.UnpurchasedFilteredSubjectSections
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SyriLinCardPitchItem

import unpurchased.course.filter.UnpurchasedCourseSubjectViewHolder

import java.util.ArrayList

/**
 * getItemViewType and onCreateViewHolder both use these constants; 0 is kept for any other item,
 * which gets an empty holder.
 */
private const val TYPE_UNPURCHASED_COURSE_SECTION = 1
private const val TYPE_SUPER_LANDING = 2

class CourseSectionAdapter(
    private var sectionContainingDemo: ArrayList<String>,
    private var activity: FragmentActivity,
    private var courseResponse: CourseResponse,
    private var percentageCompleted: ArrayList<Pair<String, Int>>,
    private var isEnrolled: Boolean,
    private var isPremium: Boolean,
    private var goalId: String,
    private var goalTitle: String,
    private val cardListener: RequestCallbackViewModel?,
    private val viewModel: SelectCourseCurriculumSubjectFilterViewModel,
) : ListAdapter<Any, RecyclerView.ViewHolder>(SectionDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is SyriLinCardPitchItem -> TYPE_SUPER_LANDING
            is UnpurchasedFilteredSubjectSections -> TYPE_UNPURCHASED_COURSE_SECTION

            else -> {
                // Any other item falls back to the empty view holder
                0
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Items of any other class fall to view type 0 and have nothing to bind.
        when (val item = getItem(position)) {
            is SyriLinCardPitchItem -> {
                // When cardListener is null, the pitch holder is not bound at all.
                cardListener?.let {
                    (holder as SyriLinPitchViewHolder).bindPitch(item, it, false)
                }
            }

            is UnpurchasedFilteredSubjectSections -> {
                (holder as UnpurchasedCourseSubjectViewHolder).bind(
                    item,

                    position,
                    sectionContainingDemo,
                    activity,
                    courseResponse,
                    percentageCompleted,
                    isEnrolled,
                    isPremium,
                    goalId,
                    goalTitle,
                    viewModel
                )
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Must stay in step with getItemViewType: a SyriLinCardPitchItem gives type 2, which
        // builds a SyriLinPitchViewHolder, and the cast in onBindViewHolder depends on that
        // pairing.
        return when (viewType) {
            TYPE_UNPURCHASED_COURSE_SECTION -> {
                val inflater = LayoutInflater.from(parent.context)
                UnpurchasedCourseSubjectViewHolder.create(inflater, parent)
            }
            TYPE_SUPER_LANDING -> {
                val inflater = LayoutInflater.from(parent.context)
                SyriLinPitchViewHolder.create(inflater, parent)
            }
            else -> EmptyItemViewHolder.create(parent)
        }
    }
}
