/*
 * Shows a mixed list of course modules and schedule entries in a RecyclerView, with each item
 * drawn by its own layout and view holder. getItemViewType looks at each item's runtime class, and
 * for some classes at its isActive and isCurrentEntity flags, and returns a layout resource ID.
 * RecyclerView passes that ID back to onCreateViewHolder as the view type, which inflates the
 * matching data binding and wraps it in the right holder. onBindViewHolder repeats the same class
 * and flag checks to cast the holder back to its concrete class, then binds the item with the
 * listeners the adapter holds. The two decision chains must stay in step, since a branch changed
 * in one but not the other makes the cast fail at bind time. List updates go through ListAdapter,
 * so LiveClassDiffCallback decides how old and new lists are compared.
 */
package com.dornerio.tbapp.android.modulelist

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.TextOnlyBinding
import app.course.holder.DoubtClassViewHolder
import app.course.holder.DoubtClassViewHolder2
import app.course.holder.DoubtClassViewHolder3
import app.course.holder.DownloadActionListener
import app.course.holder.LessonModuleClickListener
import app.course.holder.LiveClassDiffCallback
import app.course.holder.LiveClassViewHolder2
import app.course.holder.LiveClassViewHolder3
import app.course.holder.NotesViewHolder
import app.course.holder.PracticeModuleInactiveViewHolder
import app.course.holder.PracticeModuleViewHolder2
import app.course.holder.QuizItemViewHolder
import app.course.holder.QuizItemViewHolder2
import app.course.holder.SelectableLiveClassViewHolder
import app.course.holder.TestItemSimpleViewHolder
import app.course.holder.TestItemViewHolder
import app.course.holder.VideoLessonItemViewHolder
import app.course.holder.VideoLessonViewHolder
import app.course.holder.VideoLessonViewHolder2
import app.course.holder.AssignmentModuleViewHolder
import app.databinding5.AbstractAssignmentItemBinding
import app.databinding5.AbstractDoubtClassItemBinding
import app.databinding5.AbstractPurchasedModuleBinding
import app.databinding5.AbstractVideoClassItemBinding
import app.databinding5.CodingItemBinding
import app.databinding5.DoubtClassInactiveBinding
import app.databinding5.LiveModuleBaseBinding
import app.databinding5.NotesItemBinding
import app.databinding5.PracticeModuleItemBinding
import app.databinding5.PracticeModuleSummaryBinding
import app.databinding5.PurchasedDoubtClassBinding
import app.databinding5.PurchasedDoubtClassSecondaryBinding
import app.databinding5.PurchasedModuleBaseBinding
import app.databinding5.PurchasedModuleBinding2
import app.databinding5.PurchasedVideoClassBinding
import app.databinding5.PurchasedVideoClassSecondaryBinding
import app.databinding5.QuizItemBindingBase
import app.databinding5.QuizModuleBaseBinding
import app.databinding5.QuizModuleVariantBaseBinding
import app.unpurchased.viewholder.CodingDataViewHolder
import app.unpurchased.viewholder.LessonModuleViewHolder
import com.dornerio.tbapp.android.selvoLia.schedule.viewholders.SelvoLiaScheduleActiveViewHolder
import com.dornerio.tbapp.android.selvoLia.schedule.viewholders.SelvoLiaSchedulePostNoteViewHolder
import com.dornerio.tbapp.base_course.R
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.AssignmentModuleViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.CodingDataItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.DoubtClassItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.LessonItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.LiveClassItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.NotesItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.PracticeModuleItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.QuizItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.SectionItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.VideoLessonItemViewType
import com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaScheduleItem
import com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaSchedulePostNoteItem
import com.dornerio.tbapp.models.galveVan.components.LandingScreenTitle
import com.dornerio.tbapp.models.viewType.TestItemViewType
import app.course.listener.ModuleClickListener
import ui.titles.LandingTitleViewHolder

/**
 * Holds the callbacks handed to holders at bind time, and because the properties are var,
 * replacing one affects only rows bound afterwards. viewModel goes to most holders.
 * videoDownloadListener may be null and goes only to live class, doubt class and video lesson
 * holders. lessonSubModuleListClickListener and isSuper go only to the lesson holder.
 */
class ModuleListAdapter(
    var context: Context,
    var viewModel: ModuleClickListener,
    var videoDownloadListener: DownloadActionListener?,
    var lessonSubModuleListClickListener: LessonModuleClickListener,
    var isSuper: Boolean = false

) : ListAdapter<Any, RecyclerView.ViewHolder>(LiveClassDiffCallback()) {

    /**
     * Widens ListAdapter's protected getItem to public so code outside the adapter can read the
     * item at a position. It still reads from currentList, so an out-of-range position throws.
     */
    public override fun getItem(position: Int): Any {
        return super.getItem(position)
    }

    /**
     * Returns a layout resource ID instead of a small index, so one number both names the view
     * type and tells onCreateViewHolder which layout to inflate. If an item matched more than one
     * tested type, the first branch would win.
     */
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)

        // Guards the getItem call below, which would read outside currentList when the list is
        // empty or the position is negative; 0 is returned instead.
        if (currentList.size == 0 || position < 0)
            return 0 //Default


        val element = getItem(position)

        // Some branches return directly and others yield the when value, but both give the
        // function's result. Items of any class not listed reach else and get 0.
        return when (element) {
            is NotesItemViewType -> {
                return R.layout.purchased_course_item_notes
            }
            is QuizItemViewType -> {
                // Active and inactive quizzes use different layouts and different holder classes,
                // so onBindViewHolder must branch on isActive the same way.
                if ((element as QuizItemViewType).isActive)
                    R.layout.purchased_course_item_quiz_active
                else
                    R.layout.purchased_course_item_quiz_inactive

            }
            is TestItemViewType -> {
                // Tests use the same active/inactive split as quizzes, with their own pair of
                // layouts.
                if ((element as TestItemViewType).isActive)
                    R.layout.purchased_course_item_test_active
                else
                    R.layout.purchased_course_item_test_inactive

            }
            is LiveClassItemViewType -> {
                // isCurrentEntity takes priority over isActive, so a current live class always
                // gets the currently-active layout. For example, isActive=false with
                // isCurrentEntity=true gives purchased_course_currently_active_live_class, while
                // isActive=true with isCurrentEntity=false gives
                // purchased_course_item_live_course_active.
                if ((element as LiveClassItemViewType).isActive) {
                    if (element.isCurrentEntity)
                        R.layout.purchased_course_currently_active_live_class
                    else
                        R.layout.purchased_course_item_live_course_active
                } else {
                    if (element.isCurrentEntity)
                        R.layout.purchased_course_currently_active_live_class
                    else
                        R.layout.purchased_course_item_live_course_inactive
                }
            }
            is DoubtClassItemViewType -> {
                // Doubt classes follow the same priority as live classes: isCurrentEntity picks
                // the shared currently-active layout whatever isActive is, and only non-current
                // items split on isActive.
                if ((element as DoubtClassItemViewType).isActive) {
                    if (element.isCurrentEntity)
                        R.layout.purchased_course_currently_active_dobt_class
                    else
                        R.layout.purchased_course_item_doubt_class_active
                } else {
                    if (element.isCurrentEntity)
                        R.layout.purchased_course_currently_active_dobt_class
                    else
                        R.layout.purchased_course_item_doubt_class_inactive
                }
            }
            is VideoLessonItemViewType -> {
                // Video lessons follow the same rule, so two flags give three layouts: both
                // combinations with isCurrentEntity true share one layout.
                if ((element as VideoLessonItemViewType).isActive) {
                    if (element.isCurrentEntity)
                        R.layout.purchased_course_item_video_lesson_currently_active
                    else
                        R.layout.purchased_course_item_video_lesson_active
                } else {
                    if (element.isCurrentEntity)
                        R.layout.purchased_course_item_video_lesson_currently_active
                    else
                        R.layout.purchased_course_item_video_lesson_inactive
                }
            }
            is SectionItemViewType -> {
                // The schedule layouts come from the com.dornerio.tbapp R class, not the imported
                // base_course R, so their IDs are written fully qualified.
                return com.dornerio.tbapp.R.layout.purchased_course_schedule_active_item
            }
            is SelvoLiaSchedulePostNoteItem -> {
                return com.dornerio.tbapp.R.layout.purchased_course_schedule_postnote_item
            }
            is PracticeModuleItemViewType -> {
                // Practice modules split only on isActive; isCurrentEntity is not read for them.
                if ((element as PracticeModuleItemViewType).isActive)
                    R.layout.purchased_course_item_practice_module_active
                else
                    R.layout.purchased_course_item_practice_module_inactive
            }
            is LessonItemViewType -> {
                // Lesson items always use one layout, with no flags read.
                return R.layout.purchased_course_lessons_item
            }
            is LandingScreenTitle -> {
                // The title holder supplies its own layout ID, and onCreateViewHolder matches it
                // by calling the same function.
                return LandingTitleViewHolder.getLayoutId()
            }
            is CodingDataItemViewType -> {
                return R.layout.coding_assessment
            }
            is AssignmentModuleViewType -> R.layout.purchased_course_assignment_item
            else -> 0
        }
    }
    /**
     * Works out the holder class again from the item instead of reading holder.itemViewType. Each
     * cast below is right only while its condition mirrors the layout choice in getItemViewType.
     * Items whose class has no branch here are left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The class and flags of the item at this position decide which cast below runs.
        val item = getItem(position)
        when (item) {

            is NotesItemViewType -> {
                (holder as NotesViewHolder).bind(viewModel, item)
            }

            is QuizItemViewType -> {
                // Active quizzes get QuizItemViewHolder, the holder built for
                // purchased_course_item_quiz_active.
                if (item.isActive)
                    (holder as QuizItemViewHolder).bind(viewModel, item)
                else
                    (holder as QuizItemViewHolder2).bind(viewModel, item)
            }
            is TestItemViewType -> {
                // Active tests get TestItemSimpleViewHolder and inactive ones TestItemViewHolder,
                // as created for the two test layouts in onCreateViewHolder.
                if (item.isActive)
                    (holder as TestItemSimpleViewHolder).bind(viewModel, item)
                else
                    (holder as TestItemViewHolder).bind(viewModel, item)
            }
            is LiveClassItemViewType -> {
                // Mirrors the live-class layout choice: any current item, active or not, gets
                // LiveClassViewHolder2 through bindData. Only non-current items split between
                // LiveClassViewHolder3 and SelectableLiveClassViewHolder, and the latter gets no
                // download listener.
                if (item.isActive) {
                    if (item.isCurrentEntity)
                        (holder as LiveClassViewHolder2).bindData(viewModel, item, videoDownloadListener)
                    else
                        (holder as LiveClassViewHolder3).bind(viewModel, item, videoDownloadListener, true)
                } else if (item.isCurrentEntity) {
                    (holder as LiveClassViewHolder2).bindData(viewModel, item, videoDownloadListener)
                } else {
                    (holder as SelectableLiveClassViewHolder).bind(viewModel, item, true)
                }
            }
            is DoubtClassItemViewType -> {
                // Doubt classes take the same shape: current items use DoubtClassViewHolder,
                // active non-current ones DoubtClassViewHolder3 with the download listener, and
                // inactive non-current ones DoubtClassViewHolder2 without it.
                if (item.isActive) {
                    if (item.isCurrentEntity)
                        (holder as DoubtClassViewHolder).bind(
                            viewModel,
                            item,
                            videoDownloadListener
                        )
                    else
                        (holder as DoubtClassViewHolder3).bind(
                            viewModel,
                            item,
                            videoDownloadListener,
                            true
                        )
                } else if (item.isCurrentEntity) {
                    (holder as DoubtClassViewHolder).bind(
                        viewModel,
                        item,
                        videoDownloadListener
                    )
                } else {
                    (holder as DoubtClassViewHolder2).bindData(
                        viewModel,
                        item,
                        true
                    )
                }
            }
            is VideoLessonItemViewType -> {
                // Current video lessons use VideoLessonViewHolder2 whether active or not. The
                // inactive non-current holder, VideoLessonItemViewHolder, receives only viewModel
                // and the item.
                if (item.isActive) {
                    if (item.isCurrentEntity)
                        (holder as VideoLessonViewHolder2).bindData(
                            viewModel,
                            item,
                            videoDownloadListener
                        )
                    else
                        (holder as VideoLessonViewHolder).bind(
                            viewModel,
                            item,
                            videoDownloadListener
                        )
                } else if (item.isCurrentEntity) {
                    (holder as VideoLessonViewHolder2).bindData(
                        viewModel,
                        item,
                        videoDownloadListener
                    )
                } else {
                    (holder as VideoLessonItemViewHolder).bind(viewModel, item)
                }
            }
            is SectionItemViewType -> {
                (holder as SelvoLiaScheduleActiveViewHolder).bind(item as SelvoLiaScheduleItem, "")
            }
            is SelvoLiaSchedulePostNoteItem -> {
                (holder as SelvoLiaSchedulePostNoteViewHolder).bind(item)
            }
            is PracticeModuleItemViewType -> {
                // Practice modules choose their holder from isActive alone, matching their two
                // layouts.
                if (item.isActive)
                    (holder as PracticeModuleViewHolder2).bind(viewModel, item)
                else
                    (holder as PracticeModuleInactiveViewHolder).bind(viewModel, item)
            }
            is LessonItemViewType -> {
                (holder as LessonModuleViewHolder).bind(viewModel, item, lessonSubModuleListClickListener, true, isSuper)
            }
            is LandingScreenTitle -> {
                (holder as LandingTitleViewHolder).bind(item)
            }
            is CodingDataItemViewType -> {
                (holder as CodingDataViewHolder).bind(viewModel, item)
            }
            is AssignmentModuleViewType -> {
                (holder as AssignmentModuleViewHolder).bind(viewModel, item)
            }

        }
    }

    /**
     * Builds a holder for a view type that getItemViewType returned. Each branch inflates the
     * layout through DataBindingUtil as its generated binding class and wraps it in the holder
     * that onBindViewHolder will later cast to.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Taking the inflater from the parent's context gives item views the parent's theme.
        val inflater = LayoutInflater.from(parent.context)

        // Stays null if viewType matches none of the branches below.
        var holder: RecyclerView.ViewHolder? = null

        when (viewType) {
            R.layout.purchased_course_item_notes -> {
                // The declared binding type must be the class generated for this layout, since
                // DataBindingUtil.inflate returns it generically. attachToParent is false in every
                // inflate call here because RecyclerView adds item views itself.
                val binding: NotesItemBinding = DataBindingUtil.inflate(
                    inflater, R.layout.purchased_course_item_notes, parent, false
                )

                holder = NotesViewHolder(binding)
            }
            R.layout.purchased_course_item_quiz_active -> {
                val binding: QuizItemBindingBase = DataBindingUtil.inflate(
                    inflater, R.layout.purchased_course_item_quiz_active, parent, false
                )

                holder = QuizItemViewHolder(binding)
            }
            R.layout.purchased_course_item_quiz_inactive -> {
                val binding: QuizModuleBaseBinding = DataBindingUtil.inflate(
                    inflater, R.layout.purchased_course_item_quiz_inactive, parent, false
                )

                holder = QuizItemViewHolder2(binding)
            }
            R.layout.purchased_course_item_test_active -> {
                val binding: QuizModuleVariantBaseBinding = DataBindingUtil.inflate(
                    inflater, R.layout.purchased_course_item_test_active, parent, false
                )

                holder = TestItemSimpleViewHolder(binding)
            }
            R.layout.purchased_course_item_test_inactive -> {
                val binding: AbstractPurchasedModuleBinding =
                    DataBindingUtil.inflate(
                        inflater, R.layout.purchased_course_item_test_inactive, parent, false
                    )

                holder = TestItemViewHolder(binding)
            }
            R.layout.purchased_course_item_live_course_active -> {
                val binding: PurchasedModuleBaseBinding = DataBindingUtil.inflate(
                    inflater, R.layout.purchased_course_item_live_course_active, parent, false
                )

                // Only active, non-current live classes reach this layout; current ones use
                // purchased_course_currently_active_live_class further down.
                holder = LiveClassViewHolder3(binding)
            }
            R.layout.purchased_course_item_live_course_inactive -> {
                val binding: PurchasedModuleBinding2 = DataBindingUtil.inflate(
                    inflater, R.layout.purchased_course_item_live_course_inactive, parent, false
                )

                // Inactive, non-current live classes use this layout and are bound as
                // SelectableLiveClassViewHolder.
                holder = SelectableLiveClassViewHolder(binding)
            }
            R.layout.purchased_course_item_doubt_class_active -> {
                val binding: AbstractDoubtClassItemBinding = DataBindingUtil.inflate(
                    inflater, R.layout.purchased_course_item_doubt_class_active, parent, false
                )

                holder = DoubtClassViewHolder3(binding)
            }
            R.layout.purchased_course_item_doubt_class_inactive -> {
                val binding: DoubtClassInactiveBinding = DataBindingUtil.inflate(
                    inflater, R.layout.purchased_course_item_doubt_class_inactive, parent, false
                )

                holder = DoubtClassViewHolder2(binding)
            }
            R.layout.purchased_course_item_video_lesson_active -> {
                val binding: PurchasedVideoClassBinding = DataBindingUtil.inflate(
                    inflater, R.layout.purchased_course_item_video_lesson_active, parent, false
                )

                holder = VideoLessonViewHolder(binding)
            }
            R.layout.purchased_course_item_video_lesson_inactive -> {
                val binding: AbstractVideoClassItemBinding = DataBindingUtil.inflate(
                    inflater, R.layout.purchased_course_item_video_lesson_inactive, parent, false
                )

                holder = VideoLessonItemViewHolder(binding)
            }
            com.dornerio.tbapp.R.layout.purchased_course_schedule_postnote_item -> {
                val binding: TextOnlyBinding = DataBindingUtil.inflate(
                    inflater, com.dornerio.tbapp.R.layout.purchased_course_schedule_postnote_item, parent, false
                )

                // The post-note layout ID comes from the com.dornerio.tbapp R class, the same one
                // getItemViewType uses.
                holder = SelvoLiaSchedulePostNoteViewHolder(binding)
            }
            R.layout.purchased_course_item_practice_module_active -> {
                val binding: PracticeModuleItemBinding = DataBindingUtil.inflate(
                    inflater, R.layout.purchased_course_item_practice_module_active, parent, false
                )

                holder = PracticeModuleViewHolder2(binding)
            }
            R.layout.purchased_course_item_practice_module_inactive -> {
                val binding: PracticeModuleSummaryBinding = DataBindingUtil.inflate(
                    inflater, R.layout.purchased_course_item_practice_module_inactive, parent, false
                )

                holder = PracticeModuleInactiveViewHolder(binding)
            }

            // Lesson items get LessonModuleViewHolder, which also receives
            // lessonSubModuleListClickListener and isSuper at bind time.
            R.layout.purchased_course_lessons_item -> {
                val binding: LiveModuleBaseBinding = DataBindingUtil.inflate(
                    inflater, R.layout.purchased_course_lessons_item,  parent, false
                )

                holder = LessonModuleViewHolder(binding)
            }

            // The currently-active doubt and live class layouts serve both active and inactive
            // items, as chosen in getItemViewType.
            R.layout.purchased_course_currently_active_dobt_class -> {
                val binding: PurchasedDoubtClassBinding = DataBindingUtil.inflate(
                    inflater, R.layout.purchased_course_currently_active_dobt_class, parent, false
                )

                holder = DoubtClassViewHolder(binding)
            }
            R.layout.purchased_course_currently_active_live_class -> {
                val binding: PurchasedDoubtClassSecondaryBinding = DataBindingUtil.inflate(
                    inflater, R.layout.purchased_course_currently_active_live_class, parent, false
                )
                // LiveClassViewHolder2 is built on PurchasedDoubtClassSecondaryBinding, the
                // binding declared for the currently-active live class layout.
                holder = LiveClassViewHolder2(binding)
            }
            R.layout.purchased_course_item_video_lesson_currently_active -> {
                val binding: PurchasedVideoClassSecondaryBinding = DataBindingUtil.inflate(
                    inflater, R.layout.purchased_course_item_video_lesson_currently_active, parent, false
                )

                holder = VideoLessonViewHolder2(binding)
            }

            // The title holder both names its layout and creates itself, so no DataBindingUtil
            // call is made here.
            LandingTitleViewHolder.getLayoutId() -> {
                holder = LandingTitleViewHolder.create(inflater, parent)
            }

            R.layout.coding_assessment -> {
                val binding: CodingItemBinding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.coding_assessment,
                    parent,
                    false
                )
                holder = CodingDataViewHolder(binding)
            }

            R.layout.purchased_course_assignment_item -> {
                val binding: AbstractAssignmentItemBinding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.purchased_course_assignment_item,
                    parent,
                    false
                )
                holder = AssignmentModuleViewHolder(binding)
            }
        }

        // The assertion needs viewType to be one of the IDs handled above; a view type with no
        // branch leaves holder null, and this line then throws.
        return holder!!
    }
}
