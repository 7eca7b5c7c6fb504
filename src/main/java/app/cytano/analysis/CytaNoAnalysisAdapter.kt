/*
 * Shows a mixed RecyclerView list of analysis rows (header, your answers, question stats), section
 * titles, a rating row, a VelviRa card and course items such as notes, quizzes, tests, live and
 * doubt classes, video lessons, schedule entries and practice modules. getItemViewType turns each
 * item's class, and for most course items its isActive flag, into a view type that is usually the
 * layout id of the row. onCreateViewHolder maps that id back to an inflated binding and its holder
 * class. onBindViewHolder then casts the item and the holder to the pair getItemViewType chose.
 * The three methods must stay in step, so a new item type needs a matching branch in all three.
 */
package app.cytano.analysis

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.course.holder.ExamSectionTitleViewHolder
import app.course.holder.QuizItemViewHolder
import app.course.holder.QuizItemViewHolder2
import app.course.holder.TestItemSimpleViewHolder
import app.course.holder.TestItemViewHolder
import app.course.holder.DoubtClassViewHolder2
import app.course.holder.DoubtClassViewHolder3
import app.course.holder.LiveClassViewHolder3
import app.course.holder.SelectableLiveClassViewHolder
import app.course.holder.VideoLessonViewHolder
import app.course.holder.VideoLessonItemViewHolder
import app.course.holder.NotesViewHolder
import app.course.holder.PracticeModuleViewHolder2
import app.course.holder.PracticeModuleInactiveViewHolder
import app.course.viewholder.VelviRaViewHolder
import app.test.category.RatingViewHolder
import app.search2.SectionTitleViewHolder
import app.cytano.ui.CytaNoSharedViewModel
import app.xitems.XItemDiffCallback
import app.practice.analysis.PracticeAnalysisHeaderViewHolder
import app.practice.analysis.PracticeAnalysisStatsViewHolder
import app.practice.analysis.YourAnswersViewHolder
import app.databinding3.BaseAnswersBinding
import app.databinding3.CourseCardBaseBinding
import app.databinding3.PracticeStatsBinding2
import app.databinding3.TextDividerBinding
import app.databinding3.TextOnlyBinding
import app.test.databinding.ListItemTestAnalysisRatingBinding
import app.databinding5.AbstractDoubtClassItemBinding
import app.databinding5.AbstractPurchasedModuleBinding
import app.databinding5.AbstractVideoClassItemBinding
import app.databinding5.DoubtClassInactiveBinding
import app.databinding5.NotesItemBinding
import app.databinding5.PracticeModuleItemBinding
import app.databinding5.PracticeModuleSummaryBinding
import app.databinding5.PurchasedModuleBaseBinding
import app.databinding5.PurchasedModuleBinding2
import app.databinding5.PurchasedVideoClassBinding
import app.databinding5.QuizItemBindingBase
import app.databinding5.QuizModuleBaseBinding
import app.databinding5.QuizModuleVariantBaseBinding

import com.dornerio.tbapp.android.selvoLia.schedule.viewholders.SelvoLiaScheduleActiveViewHolder
import com.dornerio.tbapp.android.selvoLia.schedule.viewholders.SelvoLiaSchedulePostNoteViewHolder
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoResponses
import com.dornerio.tbapp.models.course.practice.viewTypes.CytaNoAnalysisHeaderViewType
import com.dornerio.tbapp.models.course.practice.viewTypes.CytaNoAnalysisStatsViewType
import com.dornerio.tbapp.models.course.practice.viewTypes.CytaNoAnalysisYourAnswersViewType
import com.dornerio.tbapp.models.velviRa.VelviRaResponse
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.DoubtClassItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.LiveClassItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.NotesItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.PracticeModuleItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.QuizItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.SectionItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.VideoLessonItemViewType
import com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaScheduleItem
import com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaSchedulePostNoteItem
import com.dornerio.tbapp.models.viewType.SectionTitleViewType
import com.dornerio.tbapp.models.viewType.SectionTitleViewType2
import com.dornerio.tbapp.models.viewType.TestItemViewType
import com.dornerio.tbapp.ui.R

import listener.ItemClickListener

/**
 * Items arrive through submitList as plain Any values and are diffed with XItemDiffCallback.
 * viewModel is passed to most holders' bind calls, the constructor context goes to the holders
 * that take one, and ratingItemClickListener is used only by the rating row.
 */
class CytaNoAnalysisAdapter(
    private var context: Context,
    private var viewModel: CytaNoAnalysisViewModel,
    private var analysisListener: CytaNoSharedViewModel?,
    private var cytaNoResponses: CytaNoResponses,
    private var ratingItemClickListener: ItemClickListener
) : ListAdapter<Any, RecyclerView.ViewHolder>(XItemDiffCallback()) {

    companion object {}

    /**
     * The returned Int is the key RecyclerView pools holders by, and except for the rating row it
     * is also the layout id onCreateViewHolder inflates. For example, an active QuizItemViewType
     * gives purchased_course_item_quiz_active, so it never reuses a recycled holder built for an
     * inactive quiz.
     */
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        // The when takes the first branch that matches, so an item that is an instance of several
        // listed types gets the layout of the earlier type.
        return when (val item = getItem(position)) {
            is CytaNoAnalysisHeaderViewType -> com.dornerio.tbapp.R.layout.course_practice_analysis_item_header
            is CytaNoAnalysisYourAnswersViewType -> com.dornerio.tbapp.R.layout.course_practice_analysis_item_your_answers
            is CytaNoAnalysisStatsViewType -> com.dornerio.tbapp.R.layout.course_practice_analysis_item_question_stats
            is SectionTitleViewType -> com.dornerio.tbapp.R.layout.item_section_title
            is NotesItemViewType -> com.dornerio.tbapp.base_course.R.layout.purchased_course_item_notes
            is QuizItemViewType -> if (item.isActive) com.dornerio.tbapp.base_course.R.layout.purchased_course_item_quiz_active else com.dornerio.tbapp.base_course.R.layout.purchased_course_item_quiz_inactive
            is TestItemViewType -> if (item.isActive) com.dornerio.tbapp.base_course.R.layout.purchased_course_item_test_active else com.dornerio.tbapp.base_course.R.layout.purchased_course_item_test_inactive
            is LiveClassItemViewType -> if (item.isActive) com.dornerio.tbapp.base_course.R.layout.purchased_course_item_live_course_active else com.dornerio.tbapp.base_course.R.layout.purchased_course_item_live_course_inactive
            is DoubtClassItemViewType -> if (item.isActive) com.dornerio.tbapp.base_course.R.layout.purchased_course_item_doubt_class_active else com.dornerio.tbapp.base_course.R.layout.purchased_course_item_doubt_class_inactive
            is VideoLessonItemViewType -> if (item.isActive) com.dornerio.tbapp.base_course.R.layout.purchased_course_item_video_lesson_active else com.dornerio.tbapp.base_course.R.layout.purchased_course_item_video_lesson_inactive
            is SectionItemViewType -> com.dornerio.tbapp.R.layout.purchased_course_schedule_active_item
            is SelvoLiaSchedulePostNoteItem -> com.dornerio.tbapp.R.layout.purchased_course_schedule_postnote_item
            is PracticeModuleItemViewType -> if (item.isActive) com.dornerio.tbapp.base_course.R.layout.purchased_course_item_practice_module_active else com.dornerio.tbapp.base_course.R.layout.purchased_course_item_practice_module_inactive
            // The rating row uses a fixed view type instead of a layout id
            is PlaceholderViewType -> 1
            is SectionTitleViewType2 -> R.layout.exam_item_section_title
            is VelviRaResponse -> com.dornerio.tbapp.select.R.layout.item_demo_module
            else -> R.layout.x_item_one
        }
    }

    /**
     * Binding runs in two stages, and both run for every position: a when on the holder's class
     * for the analysis, title, rating and VelviRa rows, then an if-chain on the item's class for
     * course rows. Each cast assumes the holder was created for the view type that getItemViewType
     * returns for this item. If the item's class or its isActive value no longer matches that
     * holder, the cast throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // RatingViewHolder ignores the item and binds only the click listener and a fixed string
        // resource. Holders not listed here fall through untouched to the chain below.
        when (holder) {
            is PracticeAnalysisHeaderViewHolder -> holder.bind(viewModel, item as CytaNoAnalysisHeaderViewType)
            is YourAnswersViewHolder -> holder.bind(viewModel, item as CytaNoAnalysisYourAnswersViewType)
            is PracticeAnalysisStatsViewHolder -> holder.bind(viewModel, item as CytaNoAnalysisStatsViewType)
            is SectionTitleViewHolder -> holder.bind(item as SectionTitleViewType)
            is RatingViewHolder -> holder.bind(ratingItemClickListener, com.dornerio.tbapp.resource_module.R.string.practice_rating)
            is ExamSectionTitleViewHolder -> holder.bind(item as SectionTitleViewType2)
            is VelviRaViewHolder -> holder.bind(item as VelviRaResponse)
        }

        // Course items read isActive again, mirroring getItemViewType, so active and inactive rows
        // of one item type bind through different holder classes. These sometimes use a different
        // method name (bindData) or an extra null argument.
        if (item is NotesItemViewType) (holder as NotesViewHolder).bind(viewModel, item)
        else if (item is QuizItemViewType)
            // Worked case: isActive true gave the quiz_active layout, built as QuizItemViewHolder,
            // so the cast here is to that class, while false gave quiz_inactive and
            // QuizItemViewHolder2.
            if (item.isActive) (holder as QuizItemViewHolder).bind(viewModel, item) else (holder as QuizItemViewHolder2).bind(viewModel, item)
        else if (item is TestItemViewType)
            if (item.isActive) (holder as TestItemSimpleViewHolder).bind(viewModel, item) else (holder as TestItemViewHolder).bind(viewModel, item)
        else if (item is LiveClassItemViewType)
            if (item.isActive) (holder as LiveClassViewHolder3).bind(viewModel, item, null) else (holder as SelectableLiveClassViewHolder).bind(viewModel, item)
        else if (item is DoubtClassItemViewType)
            if (item.isActive) (holder as DoubtClassViewHolder3).bind(viewModel, item, null) else (holder as DoubtClassViewHolder2).bindData(viewModel, item)
        else if (item is VideoLessonItemViewType)
            if (item.isActive) (holder as VideoLessonViewHolder).bind(viewModel, item, null)
            else (holder as VideoLessonItemViewHolder).bind(viewModel, item)
        else if (item is SectionItemViewType)
            (holder as SelvoLiaScheduleActiveViewHolder).bind(item as SelvoLiaScheduleItem, "")
        else if (item is SelvoLiaSchedulePostNoteItem)
            (holder as SelvoLiaSchedulePostNoteViewHolder).bind(item)
        else if (item is PracticeModuleItemViewType)
            if (item.isActive) (holder as PracticeModuleViewHolder2).bind(viewModel, item)
            else (holder as PracticeModuleInactiveViewHolder).bind(viewModel, item)
    }

    /**
     * Builds the holder for a view type by comparing it against the ids getItemViewType returns.
     * The two if-chains are independent, but they test distinct values, so at most one branch
     * assigns viewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null
        // The inflater takes the parent's context, while holders that accept a context receive the
        // one passed to the adapter's constructor.
        val inflater = LayoutInflater.from(parent.context)

        if (viewType == com.dornerio.tbapp.R.layout.course_practice_analysis_item_header) {
            // DataBindingUtil.inflate is generic, so the declared binding type picks the class its
            // result is cast to. That type has to be the class generated for this layout, or the
            // assignment fails at runtime. attachToParent is false because RecyclerView adds the
            // holder's view to the list itself.
            val binding: CourseCardBaseBinding = DataBindingUtil.inflate(inflater, viewType, parent, false)
            viewHolder = PracticeAnalysisHeaderViewHolder(context, binding)
        } else if (viewType == com.dornerio.tbapp.R.layout.course_practice_analysis_item_your_answers) {
            val binding: BaseAnswersBinding = DataBindingUtil.inflate(inflater, viewType, parent, false)
            viewHolder = YourAnswersViewHolder(context, binding)
        } else if (viewType == com.dornerio.tbapp.R.layout.course_practice_analysis_item_question_stats) {
            val binding: PracticeStatsBinding2 = DataBindingUtil.inflate(inflater, viewType, parent, false)
            viewHolder = PracticeAnalysisStatsViewHolder(context, binding)
        } else if (viewType == com.dornerio.tbapp.R.layout.item_section_title) {
            val binding: TextDividerBinding = DataBindingUtil.inflate(inflater, viewType, parent, false)
            viewHolder = SectionTitleViewHolder(context, binding)
        } else if (viewType == 1) {
            val binding: ListItemTestAnalysisRatingBinding = ListItemTestAnalysisRatingBinding.inflate(inflater, parent, false)
            viewHolder = RatingViewHolder(binding)
        } else if (viewType == com.dornerio.tbapp.select.R.layout.item_demo_module) {
            // VelviRaViewHolder builds its view through its own factory, which receives a fixed
            // label string instead of a binding created here.
            viewHolder = VelviRaViewHolder.create(inflater, parent, "Practice-Analysis")
        }

        // Second chain, for course rows: each active or inactive layout gets its own binding type
        // and holder class, matching the casts in onBindViewHolder.
        if (viewType == com.dornerio.tbapp.base_course.R.layout.purchased_course_item_notes) {
            val binding: NotesItemBinding = DataBindingUtil.inflate(inflater, viewType, parent, false)
            viewHolder = NotesViewHolder(binding)
        } else if (viewType == com.dornerio.tbapp.base_course.R.layout.purchased_course_item_quiz_active) {
            val binding: QuizItemBindingBase = DataBindingUtil.inflate(inflater, viewType, parent, false)
            viewHolder = QuizItemViewHolder(binding)
        } else if (viewType == com.dornerio.tbapp.base_course.R.layout.purchased_course_item_quiz_inactive) {
            val binding: QuizModuleBaseBinding = DataBindingUtil.inflate(inflater, viewType, parent, false)
            viewHolder = QuizItemViewHolder2(binding)
        } else if (viewType == com.dornerio.tbapp.base_course.R.layout.purchased_course_item_test_active) {
            val binding: QuizModuleVariantBaseBinding = DataBindingUtil.inflate(inflater, viewType, parent, false)
            viewHolder = TestItemSimpleViewHolder(binding)
        } else if (viewType == com.dornerio.tbapp.base_course.R.layout.purchased_course_item_test_inactive) {
            val binding: AbstractPurchasedModuleBinding = DataBindingUtil.inflate(inflater, viewType, parent, false)
            viewHolder = TestItemViewHolder(binding)
        } else if (viewType == com.dornerio.tbapp.base_course.R.layout.purchased_course_item_live_course_active) {
            // Live-class holders take the module bindings, so an active row and an inactive row
            // never share a holder even though they show the same item type.
            val binding: PurchasedModuleBaseBinding = DataBindingUtil.inflate(inflater, viewType, parent, false)
            viewHolder = LiveClassViewHolder3(binding)
        } else if (viewType == com.dornerio.tbapp.base_course.R.layout.purchased_course_item_live_course_inactive) {
            val binding: PurchasedModuleBinding2 = DataBindingUtil.inflate(inflater, viewType, parent, false)
            viewHolder = SelectableLiveClassViewHolder(binding)
        } else if (viewType == com.dornerio.tbapp.base_course.R.layout.purchased_course_item_doubt_class_active) {
            val binding: AbstractDoubtClassItemBinding = DataBindingUtil.inflate(inflater, viewType, parent, false)
            viewHolder = DoubtClassViewHolder3(binding)
        } else if (viewType == com.dornerio.tbapp.base_course.R.layout.purchased_course_item_doubt_class_inactive) {
            val binding: DoubtClassInactiveBinding = DataBindingUtil.inflate(inflater, viewType, parent, false)
            viewHolder = DoubtClassViewHolder2(binding)
        } else if (viewType == com.dornerio.tbapp.base_course.R.layout.purchased_course_item_video_lesson_active) {
            val binding: PurchasedVideoClassBinding = DataBindingUtil.inflate(inflater, viewType, parent, false)
            viewHolder = VideoLessonViewHolder(binding)
        } else if (viewType == com.dornerio.tbapp.base_course.R.layout.purchased_course_item_video_lesson_inactive) {
            val binding: AbstractVideoClassItemBinding = DataBindingUtil.inflate(inflater, viewType, parent, false)
            viewHolder = VideoLessonItemViewHolder(binding)
        } else if (viewType == com.dornerio.tbapp.R.layout.purchased_course_schedule_postnote_item) {
            val binding: TextOnlyBinding = DataBindingUtil.inflate(inflater, viewType, parent, false)
            viewHolder = SelvoLiaSchedulePostNoteViewHolder(binding)
        } else if (viewType == com.dornerio.tbapp.base_course.R.layout.purchased_course_item_practice_module_active) {
            val binding: PracticeModuleItemBinding = DataBindingUtil.inflate(inflater, viewType, parent, false)
            viewHolder = PracticeModuleViewHolder2(binding)
        } else if (viewType == com.dornerio.tbapp.base_course.R.layout.purchased_course_item_practice_module_inactive) {
            val binding: PracticeModuleSummaryBinding = DataBindingUtil.inflate(inflater, viewType, parent, false)
            viewHolder = PracticeModuleInactiveViewHolder(binding)
        } else if (viewType == R.layout.exam_item_section_title) {
            // ExamSectionTitleViewHolder inflates its view inside its own factory from the
            // adapter's context, the inflater and the parent.
            viewHolder = ExamSectionTitleViewHolder.create(context, inflater, parent)
        }

        // Every view type that getItemViewType can return needs a branch above. Otherwise
        // viewHolder stays null, and the !! throws NullPointerException while the list is laid
        // out.
        return viewHolder!!
    }

}
