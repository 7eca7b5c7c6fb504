/*
 * Binds a mixed list of course dashboard items, held as Any, to RecyclerView rows. getItemViewType
 * turns each item's class into a layout resource id, and for StyleableViewModel it uses the item's
 * UiType instead. onCreateViewHolder uses that id to pick a holder factory, and onBindViewHolder
 * picks the item cast by the holder's class. The three methods must stay in step: an id returned
 * for an item needs a matching creation branch, and that holder's bind cast must fit the same item
 * type. Listeners reach holders at two times: actionListener at creation, and viewModel and
 * syriLinListener at bind. Lists arrive through submitList and are compared with
 * ObjectDiffCallback.
 */
package app.courses.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.course.viewholder.PointerParentViewHolder
import app.course.viewholder.CalveDexHeaderViewHolder
import app.course.viewholder.StudentsReviewsViewHolder
import app.lessons.skipped.ButtonViewHolder
import app.lessons.skipped.CompletedViewHolder
import app.lessons.skipped.ImageViewHolder
import app.lessons.skipped.NotesViewHolder
import app.lessons.skipped.PracticeViewHolder
import app.lessons.skipped.QuizHolder
import app.lessons.skipped.SimilarCourseViewHolder
import app.lessons.skipped.TestHolder
import app.lessons.skipped.TextViewHolder
import app.lessons.skipped.VideoLessonHolder
import app.lessons.skipped.ViewMoreViewHolder
import app.lessons2.LessonsExploreSharedViewModel
import app.masterclass.ButtonHolder
import app.masterclass.CalveDexIVHolder
import app.course.listener.ModuleClickListener
import app.syrilin.SyriLinSharedViewModel
import app.lorsarix.CurriculumDownloadViewHolder
import app.lorsarix.SuperFacultyViewHolder
import app.lorsarix.SyriLinPitchesViewHolder
import com.dornerio.tbapp.models.course.lesson.LessonIncompletedEntityViewMoreItemViewType
import com.dornerio.tbapp.models.velviRa.CourseStudentReviews
import com.dornerio.tbapp.models.masterclassmodule.ButtonModel
import com.dornerio.tbapp.models.masterclassmodule.CalveDexIVModel
import com.dornerio.tbapp.models.masterclassmodule.StyleableViewModel
import com.dornerio.tbapp.models.masterclassmodule.UiType
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.LessonCompleted
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.NotesItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.PracticeModuleItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.QuizItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.VideoLessonItemViewType
import com.dornerio.tbapp.models.calveDex.CalveDexCourseTitleInfo
import com.dornerio.tbapp.models.calveDex.CalveDexCurriculumData
import com.dornerio.tbapp.models.calveDex.CalveDexDetailPointerData
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SuperCurriculumItem
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SyriLinFacultyListItem
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SyriLinPitchesItem
import com.dornerio.tbapp.models.viewType.TestItemViewType
import com.dornerio.tbapp.select.R
import velvira.curriculum.CalveDexViewHolder

/**
 * context is handed to most lesson holder factories, while views are inflated from the parent's
 * context. courseId is forwarded only to CalveDexViewHolder.bind. actionListener and
 * syriLinListener default to null; a list holding SyriLin pitch, faculty or curriculum items needs
 * syriLinListener set, because bind dereferences it with !!.
 */
class CourseDashboardAdapter(
    private val context: Context,
    private var viewModel: ModuleClickListener,
    private var actionListener: LessonsExploreSharedViewModel? = null,
    private val syriLinListener: SyriLinSharedViewModel? = null,
    private val courseId:String
) : ListAdapter<Any, RecyclerView.ViewHolder>(
    ObjectDiffCallback()
) {

    /**
     * Widened to public so callers can read the item at a position; it returns the ListAdapter's
     * current-list entry unchanged.
     */
    public override fun getItem(position: Int): Any {
        val item = super.getItem(position)
        return item
    }

    // Layout ids serve as view types; 0 for unsupported items
    override fun getItemViewType(position: Int): Int {
        // The base result is discarded; only the when below decides the view type.
        super.getItemViewType(position)
        // Branches are tested top to bottom, so an item that is an instance of two listed types
        // gets the layout of the earlier one.
        when (getItem(position)) {

            is ButtonModel -> return ButtonHolder.FACTORY.layoutId
            is CalveDexIVModel -> return CalveDexIVHolder.FACTORY.layoutId
            is CalveDexCourseTitleInfo -> return R.layout.skill_academy_header_component
            is CalveDexDetailPointerData -> return R.layout.skill_academy_course_pointer_parent
            is CalveDexCurriculumData -> return R.layout.skill_academy_download_curiculum
            is VideoLessonItemViewType -> return VideoLessonHolder.FACTORY.layoutId
            is PracticeModuleItemViewType -> return PracticeViewHolder.getLayoutId()
            is QuizItemViewType -> return QuizHolder.FACTORY.layoutId
            is NotesItemViewType -> return NotesViewHolder.getLayoutId()
            is TestItemViewType -> return TestHolder.FACTORY.layoutId
            is LessonIncompletedEntityViewMoreItemViewType -> return ViewMoreViewHolder.getLayoutId()
            is StyleableViewModel -> when ((getItem(position) as StyleableViewModel).view) {
                // Example: a StyleableViewModel whose view is TEXT_VIEW yields TextViewHolder's
                // layout id. A UiType not listed here falls through the empty else and ends at
                // return 0.
                UiType.TEXT_VIEW -> return TextViewHolder.getLayoutId()
                UiType.MATERIAL_BUTTON -> return ButtonViewHolder.getLayoutId()
                UiType.CARD_VIEW -> return SimilarCourseViewHolder.getLayoutId()
                UiType.IMAGE_VIEW -> return ImageViewHolder.getLayoutId()
                else -> {}
            }
            is LessonCompleted -> return CompletedViewHolder.getLayoutId()
            is CourseStudentReviews -> return StudentsReviewsViewHolder.getLayoutRes()
            is SyriLinFacultyListItem -> return SuperFacultyViewHolder.Factory.getLayoutRes()
            is SyriLinPitchesItem -> return SyriLinPitchesViewHolder.layoutRes
            is SuperCurriculumItem -> return CurriculumDownloadViewHolder.layoutRes
        }
        // Reached for any item no branch claims, including unlisted UiType values.
        // onCreateViewHolder has no case written for 0, so such a row ends in the
        // NullPointerException from holder!!.
        return 0
    }

    /**
     * The holder class picked in onCreateViewHolder decides the cast here. Each hard cast throws
     * ClassCastException if the item at this position is not the type that produced that view
     * type. Holder classes not listed, such as CalveDexIVHolder, are left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // SimilarCourseViewHolder and ImageViewHolder must stay in this when, even though they
        // appear after the lines using syriLinListener!!. Otherwise CARD_VIEW and IMAGE_VIEW
        // rows get a holder but no data.
        when (holder) {
            is ButtonHolder -> holder.bind(getItem(position) as ButtonModel)
            is CalveDexHeaderViewHolder -> holder.bind(getItem(position) as CalveDexCourseTitleInfo)
            is PointerParentViewHolder -> holder.bind(getItem(position) as CalveDexDetailPointerData)
            is CalveDexViewHolder -> holder.bind(getItem(position) as CalveDexCurriculumData,courseId,"",true)
            is VideoLessonHolder -> holder.bind(viewModel, getItem(position) as VideoLessonItemViewType)
            is PracticeViewHolder -> holder.bind(
                viewModel,
                getItem(position) as PracticeModuleItemViewType
            )
            is QuizHolder -> holder.bind(viewModel, getItem(position) as QuizItemViewType)
            is NotesViewHolder -> holder.bind(viewModel, getItem(position) as NotesItemViewType)
            is TestHolder -> holder.bind(viewModel, getItem(position) as TestItemViewType)
            is ViewMoreViewHolder -> holder.bindListener(viewModel)
            is TextViewHolder -> holder.bind(getItem(position) as StyleableViewModel)
            is ButtonViewHolder -> holder.bind(getItem(position) as StyleableViewModel)
            is StudentsReviewsViewHolder -> {
                (getItem(position) as? CourseStudentReviews)?.let {
                    // The safe cast above leaves the holder unbound when the item is not a
                    // CourseStudentReviews. This cast does not check element types and throws
                    // ClassCastException if reviews is not an ArrayList.
                    holder.bindReviews(it.reviews as ArrayList<Any>)
                }
            }
            is SyriLinPitchesViewHolder -> holder.bind(
                (getItem(position) as SyriLinPitchesItem).apply { showJoinButton = false },
                syriLinListener!!
            )
            is SuperFacultyViewHolder -> holder.bind(
                getItem(position) as SyriLinFacultyListItem,
                syriLinListener!!, isEnrolled = true
            )
            is CurriculumDownloadViewHolder -> holder.bind(
                (getItem(position) as SuperCurriculumItem),
                syriLinListener!!
            )
            is SimilarCourseViewHolder -> holder.bind(getItem(position) as StyleableViewModel)
            is ImageViewHolder -> holder.bind(getItem(position) as StyleableViewModel)
            is CompletedViewHolder -> holder.bind(getItem(position) as LessonCompleted)

        }
    }

    /**
     * Builds the holder for a layout id produced by getItemViewType. context and actionListener
     * are fixed into the holder here, while item data arrives later in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Stays null when viewType matches no branch below.
        var holder: RecyclerView.ViewHolder? = null
        // Views inflate with the parent's context; the constructor context goes separately to the
        // factories that accept one.
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)

        // If two holders reported the same layout id, only the first matching branch would run,
        // and the later holder could never be created.
        when (viewType) {
            ButtonHolder.FACTORY.layoutId -> holder =
                ButtonHolder.FACTORY.create(inflater, parent)

            CalveDexIVHolder.FACTORY.layoutId -> holder =
                CalveDexIVHolder.FACTORY.create(inflater, parent)

            // These three ids are written as literals both here and in getItemViewType, so
            // renaming one layout means changing both places.
            R.layout.skill_academy_header_component -> holder =
                CalveDexHeaderViewHolder.create(inflater, parent)

            R.layout.skill_academy_course_pointer_parent -> holder =
                PointerParentViewHolder.CREATOR.create(inflater, parent)

            R.layout.skill_academy_download_curiculum -> holder =
                CalveDexViewHolder.create(inflater, parent)

            // Lesson holders from here through ViewMoreViewHolder get no listener at creation;
            // onBindViewHolder passes them viewModel instead.
            VideoLessonHolder.FACTORY.layoutId -> holder =
                VideoLessonHolder.FACTORY.create(context, inflater, parent)

            PracticeViewHolder.getLayoutId() -> holder =
                PracticeViewHolder.create(context, inflater, parent)

            QuizHolder.FACTORY.layoutId -> holder = QuizHolder.FACTORY.create(context, inflater, parent)
            NotesViewHolder.getLayoutId() -> holder =
                NotesViewHolder.create(context, inflater, parent)

            TestHolder.FACTORY.layoutId -> holder = TestHolder.FACTORY.create(context, inflater, parent)
            ViewMoreViewHolder.getLayoutId() -> holder =
                ViewMoreViewHolder.create(context, inflater, parent)

            // actionListener may be null here. The text, button, similar-course and image holders
            // keep whatever value it had when they were created.
            TextViewHolder.getLayoutId() -> holder =
                TextViewHolder.create(context, inflater, parent, actionListener)

            ButtonViewHolder.getLayoutId() -> holder =
                ButtonViewHolder.create(context, inflater, parent, actionListener)

            StudentsReviewsViewHolder.getLayoutRes() -> holder =
                StudentsReviewsViewHolder.create(context, inflater, parent,"")

            SimilarCourseViewHolder.getLayoutId() -> holder =
                SimilarCourseViewHolder.create(
                    context, inflater, parent, actionListener
                )

            ImageViewHolder.getLayoutId() -> holder =
                ImageViewHolder.create(context, inflater, parent, actionListener)

            CompletedViewHolder.getLayoutId() -> holder =
                CompletedViewHolder.create(context, inflater, parent)

            // The SyriLin holders are created without a listener; syriLinListener is supplied at
            // bind.
            SyriLinPitchesViewHolder.layoutRes -> holder =
                SyriLinPitchesViewHolder.create(inflater, parent)
            SuperFacultyViewHolder.Factory.getLayoutRes()-> holder =
                SuperFacultyViewHolder.Factory.create(inflater, parent)
            CurriculumDownloadViewHolder.layoutRes-> holder =
                CurriculumDownloadViewHolder.create(inflater, parent)
        }
        // Throws NullPointerException when no branch set holder, as happens for the 0 view type.
        return holder!!
    }
}
