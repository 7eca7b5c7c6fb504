/*
 * Shows a mixed list of course, program, batch, title, banner, lesson, testimonial, educator,
 * custom-group and scholarship items in one RecyclerView. It turns each item's runtime class into
 * a layout resource id used as the view type. onCreateViewHolder maps that id back to a holder,
 * and onBindViewHolder dispatches on the holder's class, casting the item to the matching model.
 * The adapter also remembers the last bound HorizontalListViewHolder so that bindLesson can push a
 * single lesson update into it. It forwards banner scroll positions to the optional
 * CourseCategoriesContentViewModel listener.
 */
package app.category

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.masterclass.SectionLabelName
import androidx.paging.PagingData
import app.scholarship.detail.ScholarshipTestListViewHolder
import app.scholarship.detail.SelectScholarshipHeadingViewHolder
import app.select.viewholder.CustomGroupsViewHolder
import app.select.viewholder.PreviousBatchViewHolder
import app.select.viewholder.PreviousBatchesTitleViewHolder
import app.select.viewholder.ProgramParentViewHolder
import app.select.viewholder.ProgramViewHolder
import app.select.viewholder.SuggestedCourseViewHolder
import app.select.viewholder.TestimonialsViewHolder
import app.select.viewholder.TopEducatorsListViewHolder
import app.select.viewholder.ViewAllCoursesViewHolder
import app.viewholders.CategoryTitleViewHolder
import app.viewmodels.CourseCategoriesContentViewModel
import masterclass.viewholders.HorizontalListViewHolder
import masterclass.viewholders.LiveDashboardViewHolder
import com.dornerio.tbapp.models.coursesCategory.Course
import com.dornerio.tbapp.models.coursesCategory.Program
import com.dornerio.tbapp.models.coursesCategory.ProgramCardParent
import com.dornerio.tbapp.models.customGroups.Classe
import com.dornerio.tbapp.models.customGroups.ClassesList
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.Lesson
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.LessonsModel
import com.dornerio.tbapp.models.scholarshipTest.ScholarshipTest
import com.dornerio.tbapp.models.scholarshipTest.TbSelectScholarshipTestHeading
import com.dornerio.tbapp.models.supergroup.bannerDetails.TargetSuperGroup
import com.dornerio.tbapp.models.supergroup.superGroupCategoryPageDetails.EducatorsInfoList
import com.dornerio.tbapp.models.supergroup.superGroupCategoryPageDetails.StudentTestimonialsList
import com.dornerio.tbapp.models.testbookSelect.ourSuccessfulBatch.OurSuccessfulBatchResponse
import com.dornerio.tbapp.models.viewType.OurPreviousSuccessfulBatchesTitleView
import com.dornerio.tbapp.models.viewType.TBSelectCourseCategoryTitle
import com.dornerio.tbapp.models.viewType.ViewAllSuggestedCourses
import com.dornerio.tbapp.select.R
import com.dornerio.tbapp.select.testbookSelect.views.viewHolders.SuperGroupLoopingViewHolder

class CategoryAdapter(
    private var context: Context,
    private val fragmentManager: FragmentManager,
    private val lifecycle: Lifecycle,
    private val fromScreen: String,
    val listener: CourseCategoriesContentViewModel?,
    private val showPaid : Boolean
) :
    ListAdapter<Any, RecyclerView.ViewHolder?>(LessonDiffCallback()) {

    /**
     * Last HorizontalListViewHolder seen in onBindViewHolder; it is replaced on every bind of that
     * type and stays null until the first one.
     */
    private var currentHolder: HorizontalListViewHolder? = null

    /**
     * Forwards a lesson to the remembered horizontal list holder and does nothing if none has been
     * bound yet. When a holder exists, lesson must be non-null, because of the !! below.
     */
    fun bindLesson(lesson: Lesson?) {
        if (currentHolder != null) {
            currentHolder?.updateLesson(lesson!!)
        }
    }

    /**
     * Layout resource ids serve as view types, so onCreateViewHolder must switch on the same ids
     * returned here. Some pairs of item classes share one type: String and
     * TBSelectCourseCategoryTitle both give the category title layout, and PagingData and
     * LessonsModel.Data both give the horizontal list layout.
     */
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        // A negative position returns 0 before getItem, so the list is never indexed with it.
        if (position < 0) return 0
        return when (val lessonData = getItem(position)) {
            is Course -> SuggestedCourseViewHolder.layoutId
            is Program -> ProgramViewHolder.getLayoutRes()
            is ProgramCardParent -> ProgramParentViewHolder.getLayoutRes()
            is OurPreviousSuccessfulBatchesTitleView -> PreviousBatchesTitleViewHolder.layoutId
            is OurSuccessfulBatchResponse -> PreviousBatchViewHolder.getLayoutRes()
            is TBSelectCourseCategoryTitle -> CategoryTitleViewHolder.getLayoutRes()
            is TargetSuperGroup -> SuperGroupLoopingViewHolder.getLayout()
            is PagingData<*> -> HorizontalListViewHolder.getLayoutId()
            is LessonsModel.Data -> HorizontalListViewHolder.getLayoutId()
            is SectionLabelName -> LiveDashboardViewHolder.getLayoutId()
            is StudentTestimonialsList -> TestimonialsViewHolder.getLayoutId()
            is EducatorsInfoList -> TopEducatorsListViewHolder.getLayoutId()
            is ViewAllSuggestedCourses -> ViewAllCoursesViewHolder.layoutId
            is ClassesList -> CustomGroupsViewHolder.getLayoutRes()
            is String -> CategoryTitleViewHolder.getLayoutRes()
            is ScholarshipTest -> R.layout.tb_select_scholarship_test_parent
            is TbSelectScholarshipTestHeading -> R.layout.tb_select_scholarship_test_heading
            else -> 0
        }
    }

    /**
     * The holder was created from the view type of the same item, so each cast below matches the
     * class tested in getItemViewType. For example, a Program item yields ProgramViewHolder's
     * layout, and here the ProgramViewHolder branch casts it back to Program.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val lessonData = getItem(position)

        when (holder) {
            is PreviousBatchesTitleViewHolder -> holder.bindTitle(lessonData as OurPreviousSuccessfulBatchesTitleView)
            is PreviousBatchViewHolder -> holder.bind(lessonData as OurSuccessfulBatchResponse)
            is SuggestedCourseViewHolder -> holder.bindSuggestedCourse(lessonData as Course)
            is ProgramViewHolder -> holder.bind(lessonData as Program, showPaid)
            is ProgramParentViewHolder -> holder.bind(lessonData as ProgramCardParent, fromScreen)
            is CategoryTitleViewHolder -> {
                // Both title item kinds reach this holder; a TBSelectCourseCategoryTitle uses the
                // full bind and anything else must be a String.
                if (lessonData is TBSelectCourseCategoryTitle) {
                    holder.bind(lessonData)
                } else {
                    holder.bindTitle(lessonData as String)
                }
            }
            is SuperGroupLoopingViewHolder -> {
                // The callback sends the banner's item together with its position and offset to
                // the listener. With a null listener, the callback does nothing.
                holder.bind(lessonData as TargetSuperGroup) { bannerPosition, offset ->
                    listener?.postBannerPosition(
                        lessonData,
                        bannerPosition,
                        offset
                    )
                }
            }
            is HorizontalListViewHolder -> {
                // Remembered so that later bindLesson calls reach this holder. The item may be
                // either PagingData or LessonsModel.Data, so it is passed uncast.
                currentHolder = holder
                holder.bind(
                    lessonData,
                    true
                )
            }
            is LiveDashboardViewHolder -> holder.bind(lessonData as SectionLabelName)
            is TestimonialsViewHolder -> {
                if (lessonData is StudentTestimonialsList) {
                    // The testimonial list is cast to ArrayList<Any>; an item of another class
                    // leaves the holder unbound.
                    holder.bind(lessonData.studentTestimonials as ArrayList<Any>)
                }
            }
            is TopEducatorsListViewHolder-> {
                if (lessonData is EducatorsInfoList) {
                    holder.bind(lessonData.educatorsInfo as ArrayList<Any>)
                }
            }
            is ViewAllCoursesViewHolder -> {
                // With no listener, the view-all holder is not bound at all and keeps whatever its
                // view last showed.
                listener?.let {
                    holder.bindViewAllButton(
                        it,
                        lessonData as ViewAllSuggestedCourses
                    )
                }
            }
            is CustomGroupsViewHolder -> {
                // Only a ClassesList item is bound, and its classesList is cast to
                // ArrayList<Classe>.
                if (lessonData is ClassesList) {
                    holder.bind(lessonData.classesList as ArrayList<Classe>)
                }
            }
            is ScholarshipTestListViewHolder -> holder.bind(lessonData as ScholarshipTest)
            is SelectScholarshipHeadingViewHolder -> holder.bind(lessonData as TbSelectScholarshipTestHeading)
        }
    }

    /**
     * Kotlin compares viewType against each branch in order, so if two holders reported the same
     * layout id, the first branch would win. The inflater comes from the parent's context, while
     * some holders also receive the adapter's stored context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view =
            when (viewType) {
                PreviousBatchesTitleViewHolder.layoutId -> PreviousBatchesTitleViewHolder(
                    DataBindingUtil.inflate(
                        layoutInflater,
                        R.layout.item_our_previous_successful_batches_title_section,
                        parent,
                        false
                    )
                )
                PreviousBatchViewHolder.getLayoutRes() -> PreviousBatchViewHolder(
                    DataBindingUtil.inflate(
                        layoutInflater,
                        R.layout.item_our_previous_successful_batches,
                        parent,
                        false
                    ), fromScreen
                )
                SuggestedCourseViewHolder.layoutId -> SuggestedCourseViewHolder(
                    DataBindingUtil.inflate(
                        layoutInflater,
                        R.layout.item_suggested_course,
                        parent,
                        false
                    ), fragmentManager, fromScreen
                )
                ProgramViewHolder.getLayoutRes() -> ProgramViewHolder.create(
                    layoutInflater,
                    parent,
                    fromScreen
                )
                ProgramParentViewHolder.getLayoutRes() -> ProgramParentViewHolder.create(
                    layoutInflater,
                    parent,
                    fragmentManager,
                    fromScreen
                )
                CategoryTitleViewHolder.getLayoutRes() -> CategoryTitleViewHolder(
                    DataBindingUtil.inflate(
                        layoutInflater,
                        R.layout.tb_select_course_category_title,
                        parent,
                        false
                    )
                )
                SuperGroupLoopingViewHolder.getLayout() -> SuperGroupLoopingViewHolder.create(
                    layoutInflater,
                    parent
                )

                // Needs a non-null listener; building a horizontal list holder with a null
                // listener throws here.
                HorizontalListViewHolder.getLayoutId() -> HorizontalListViewHolder.create(
                    context,
                    layoutInflater,
                    parent,
                    listener!!,
                    null, lifecycle
                )
                LiveDashboardViewHolder.getLayoutId() -> LiveDashboardViewHolder.create(
                    context,
                    layoutInflater,
                    parent
                )
                TestimonialsViewHolder.getLayoutId() -> TestimonialsViewHolder.create(
                    context,
                    layoutInflater,
                    parent
                )
                TopEducatorsListViewHolder.getLayoutId() -> TopEducatorsListViewHolder.create(
                    context,
                    layoutInflater,
                    parent
                )
                ViewAllCoursesViewHolder.layoutId -> ViewAllCoursesViewHolder.create(
                    layoutInflater,
                    parent
                )
                R.layout.tb_select_scholarship_test_parent -> ScholarshipTestListViewHolder.create(
                    layoutInflater,
                    parent
                )
                R.layout.tb_select_scholarship_test_heading -> SelectScholarshipHeadingViewHolder.create(
                    layoutInflater, parent
                )
                CustomGroupsViewHolder.getLayoutRes() -> CustomGroupsViewHolder.create(
                    context, layoutInflater, parent, fromScreen
                )
                else -> null
            }
        // A viewType matching no branch leaves view null, and this throws NullPointerException.
        return view!!
    }
}
