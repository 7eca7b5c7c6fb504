/*
 * Shows a mixed list of exam-screen items in one RecyclerView, choosing each row type from the
 * item's class. getItemViewType maps each item class to a layout resource id. onCreateViewHolder
 * turns that same id back into the matching view holder, and onBindViewHolder casts the item to
 * the type its holder expects. The last bound horizontal lesson list is remembered so that
 * setCurrentLesson can push a lesson into it from outside.
 */
package courselist

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.viewholders.LiveCoachingViewHolder2
import app.select.viewholder.SuggestedCourseViewHolder
import app.viewall.ImgTitleViewHolder
import app.viewall.ViewAllViewHolder
import ui.titles.LandingTitleViewHolder
import com.dornerio.tbapp.models.course.allCourses.EnrolledClassData
import com.dornerio.tbapp.models.coursesCategory.Course
import com.dornerio.tbapp.models.exam.examScreen.ImgTitleViewAllModel
import com.dornerio.tbapp.models.exam.examScreen.ViewAllModel
import com.dornerio.tbapp.models.masterclassmodule.HeadingModel
import com.dornerio.tbapp.models.masterclassmodule.ViewMoreModel
import com.dornerio.tbapp.models.masterclassmodule.mcDetails.MasterclassSeries
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.Lesson
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.LessonsModel
import com.dornerio.tbapp.models.galveVan.components.LandingScreenTitle
import com.dornerio.tbapp.models.testbookSelect.LiveCoaching.LiveCoachingCardData
import com.dornerio.tbapp.models.testbookSelect.response.MyClassesData
import com.dornerio.tbapp.select.R
import examscreen.ExamViewModel
import masterclass.viewholders.HeadingViewHolder
import masterclass.viewholders.HorizontalListViewHolder
import masterclass.viewholders.MasterclassViewMoreViewHolder
import masterclass.viewholders.OngoingSeriesViewHolder

/**
 * The context, view model, lifecycle and fragment manager are handed to the holders that need them
 * when they are created, and highlight only reaches ImgTitleViewHolder rows.
 */
class CourseListAdapter(
    private val context: Context,
    private val viewModel: ExamViewModel,
    private val lifecycle: Lifecycle,
    private val fragmentManager: FragmentManager,
    private val activity: Activity,
    private val highlight: Boolean
) : ListAdapter<Any, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * Holds the most recently bound HorizontalListViewHolder. It stays null until a
     * LessonsModel.Data row is bound, and if several such rows exist only the last one bound is
     * kept.
     */
    private var boundHolder: HorizontalListViewHolder? = null

    /**
     * Forwards a lesson to the remembered horizontal list holder. A null lesson does nothing, and
     * so does a call made before any horizontal row has been bound.
     */
    fun setCurrentLesson(lesson: Lesson?){
        lesson?.let {
            boundHolder?.updateLesson(it)
        }
    }


    /**
     * Widens ListAdapter's protected getItem to public so that code holding the adapter can read
     * an item by position, with the same result as the inherited method.
     */
    public override fun getItem(position: Int): Any {
        return super.getItem(position)
    }

    /**
     * The layout resource id doubles as the view type, so onCreateViewHolder must test the same
     * ids. For example, a HeadingModel item yields HeadingViewHolder.getLayoutId(), which the
     * create side maps back to a HeadingViewHolder. An item of a class not listed here gets 0.
     */
    override fun getItemViewType(position: Int): Int {
        // With an empty list the class check is skipped and the inherited default view type is
        // returned.
        if(currentList.size > 0) {
            return when (getItem(position)) {
                is LessonsModel.Data -> HorizontalListViewHolder.getLayoutId()
                is MyClassesData -> LiveCoachingViewHolder2.layoutRes
                is LandingScreenTitle -> LandingTitleViewHolder.getLayoutId()
                is Course -> SuggestedCourseViewHolder.layoutId
                is ImgTitleViewAllModel -> ImgTitleViewHolder.layoutId
                is EnrolledClassData -> EnrolledCourseViewHolder.getLayoutRes()
                is MasterclassSeries -> OngoingSeriesViewHolder.getLayoutId()
                is HeadingModel -> HeadingViewHolder.getLayoutId()
                is ViewMoreModel -> MasterclassViewMoreViewHolder.layoutId
                is ViewAllModel -> ViewAllViewHolder.getLayoutResId()
                else -> 0
            }
        }

        return super.getItemViewType(position)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Branches on the holder's class rather than the item's, then casts the item to the type
        // that holder takes. A holder class not listed here is left unbound.
        when(holder){
            is HorizontalListViewHolder -> {
                // Stored before binding so that setCurrentLesson reaches the holder now showing
                // the lesson row. Any later rebind of a horizontal row replaces it.
                boundHolder = holder
                holder.bind(
                    getItem(position),
                    true
                )
            }
            is LiveCoachingViewHolder2 ->{
                holder.bind(getItem(position) as LiveCoachingCardData)
            }
            is LandingTitleViewHolder ->{
                holder.bind(getItem(position) as LandingScreenTitle)
            }
            is SuggestedCourseViewHolder ->{
                holder.bindSuggestedCourse(getItem(position) as Course)
            }
            is ImgTitleViewHolder -> {
                holder.bind(getItem(position) as ImgTitleViewAllModel, highlight)
            }
            is EnrolledCourseViewHolder -> {
                holder.bind(getItem(position) as EnrolledClassData)
            }
            is HeadingViewHolder -> {
                holder.bind(getItem(position) as HeadingModel)
            }
            is MasterclassViewMoreViewHolder -> {
                holder.bind(getItem(position) as ViewMoreModel)
            }
            is OngoingSeriesViewHolder -> {
                holder.bind(getItem(position) as MasterclassSeries)
            }
            is ViewAllViewHolder -> {
                holder.bind((getItem(position) as ViewAllModel))
            }
        }

    }


    /**
     * Each branch key must equal the value getItemViewType returned for that item class. The
     * inflater uses the parent's context, while several holders also receive the adapter's own
     * context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when(viewType){
            HorizontalListViewHolder.getLayoutId() -> HorizontalListViewHolder.create(context, layoutInflater, parent, viewModel, lifecycle = lifecycle)

            HeadingViewHolder.getLayoutId() -> HeadingViewHolder.create(context, layoutInflater, parent)

            OngoingSeriesViewHolder.getLayoutId() -> OngoingSeriesViewHolder.create(context, layoutInflater, parent)

            MasterclassViewMoreViewHolder.layoutId -> MasterclassViewMoreViewHolder.create(context, layoutInflater, parent)

            LiveCoachingViewHolder2.layoutRes ->
                LiveCoachingViewHolder2.factory.create(
                    inflater = layoutInflater,
                    parent = parent,
                    viewModel = viewModel
                )

            LandingTitleViewHolder.getLayoutId() -> LandingTitleViewHolder.create(layoutInflater, parent)

            // Built directly rather than through a factory method: it inflates
            // item_suggested_course with data binding and passes the fragment manager and the
            // fixed label "Exam Screen".
            SuggestedCourseViewHolder.layoutId -> SuggestedCourseViewHolder(
                DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.item_suggested_course,
                    parent,
                    false
                ),
                fragmentManager,
                "Exam Screen"
            )

            ImgTitleViewHolder.layoutId -> ImgTitleViewHolder.create(
                context, layoutInflater, parent
            )

            EnrolledCourseViewHolder.getLayoutRes() -> EnrolledCourseViewHolder.create(layoutInflater, parent)

            ViewAllViewHolder.getLayoutResId() -> ViewAllViewHolder.create(layoutInflater, parent, viewModel,  )

            else -> { null}
        }!!
    }
}
