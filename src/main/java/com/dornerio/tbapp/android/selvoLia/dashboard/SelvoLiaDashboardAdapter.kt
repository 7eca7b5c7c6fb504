/*
 * Renders a mixed list of dashboard items (held as Any) in a RecyclerView and turns each item into
 * its own kind of row. getItemViewType maps each item's runtime type, and for several kinds its
 * isActive flag, to a view type. That view type is usually the row's layout resource id, or one of
 * three small constants for holders that build their own views. onCreateViewHolder turns that view
 * type back into a holder, inflating with data binding and passing in whatever the holder needs
 * from the constructor arguments. onBindViewHolder casts the holder and item back to concrete
 * types, so all three methods must agree on every mapping or a cast fails at runtime. Items come
 * in through ListAdapter.submitList and are diffed with SelvoLiaDashboardDiffCallback.
 */
package com.dornerio.tbapp.android.selvoLia.dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.R
import com.dornerio.tbapp.android.modulelist.viewholders.LearningPassRibbonViewHolder
import com.dornerio.tbapp.android.selvoLia.dashboard.viewHolders.CourseSubtitleViewHolder
import com.dornerio.tbapp.android.selvoLia.dashboard.viewHolders.SelvoLiaTitleViewHolder
import com.dornerio.tbapp.android.selvoLia.dashboard.viewHolders.SkillCoursesBannerViewHolder
import com.dornerio.tbapp.android.selvoLia.dashboard.viewHolders.SkillCoursesProgressViewHolder
import com.dornerio.tbapp.android.selvoLia.dashboard.viewHolders.SkillCoursesScheduleViewHolder
import com.dornerio.tbapp.android.selvoLia.dashboard.viewHolders.TodayRenleRelViewHolder
import com.dornerio.tbapp.android.selvoLia.schedule.SelvoLiaScheduleViewModel
import com.dornerio.tbapp.android.selvoLia.schedule.viewholders.SelvoLiaScheduleActiveViewHolder
import com.dornerio.tbapp.models.course.instructorAndGuestSpeakers.InstructorAndSolnoDorList
import com.dornerio.tbapp.models.payment.instalment.InstalmentDetails
import com.dornerio.tbapp.models.selvoLia.PurchasedTodayRenleRel
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.DoubtClassItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.LessonItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.LiveClassItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.NotesItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.PracticeModuleItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.QuizItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.SectionItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.VideoLessonItemViewType
import com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaScheduleItem
import com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaScheduleItemViewType
import com.dornerio.tbapp.models.selvoLia.skillCourses.SkillCoursesBanner
import com.dornerio.tbapp.models.selvoLia.skillCourses.SkillCoursesProgressItem
import com.dornerio.tbapp.models.referral.referralCard.ReferralCardResponse
import com.dornerio.tbapp.models.supergroup.bannerDetails.TargetSuperGroup
import com.dornerio.tbapp.models.tb_super.postPurchase.AnnouncementList
import com.dornerio.tbapp.models.viewType.LearningPassViewType
import com.dornerio.tbapp.models.viewType.SubtitleItemViewType
import com.dornerio.tbapp.models.viewType.TestItemViewType
import com.dornerio.tbapp.models.viewType.TitleItem
import com.dornerio.tbapp.select.testbookSelect.views.viewHolders.SuperGroupLoopingViewHolder
import app.course.holder.PracticeModuleViewHolder2 as ActivePracticeModuleViewHolder
import app.course.holder.QuizItemViewHolder as ActiveQuizViewHolder
import app.course.holder.DoubtClassViewHolder2
import app.course.holder.DoubtClassViewHolder3
import app.course.holder.PracticeModuleInactiveViewHolder
import app.course.holder.LiveClassViewHolder3
import app.course.holder.NotesViewHolder
import app.course.holder.QuizItemViewHolder2
import app.course.holder.SelectableLiveClassViewHolder
import app.course.holder.TestItemSimpleViewHolder
import app.course.holder.TestItemViewHolder
import app.course.holder.VideoDownloadViewModel
import app.course.holder.VideoLessonItemViewHolder
import app.course.holder.VideoLessonViewHolder
import app.dashboard.leaderboard.EmiPendingViewHolder
import instructor.speakers.ui.InstructorViewHolder
import app.unpurchased.viewholder.LessonModuleViewHolder
import referral.ReferralCardViewHolder
import gartanex.GartaNexViewHolder
import viewmodels.EmiAccessViewModel

/**
 * The constructor arguments are kept for the adapter's lifetime, and every holder it creates
 * shares the same view model instances. The item type is Any, so the compiler checks nothing about
 * what goes into the list; an item of a type that getItemViewType does not know only fails when
 * its row is created.
 */
class SelvoLiaDashboardAdapter(
    private val isPremiumCourse:Boolean,
    private val childFragmentManager:FragmentManager,
    private val context: Context,
    private val viewModel: SelvoLiaDashboardViewModel,
    private val videoDownloadViewModel: VideoDownloadViewModel,
    private val selvoLiaScheduleViewModel : SelvoLiaScheduleViewModel,
    private val lifecycleOwner : LifecycleOwner,
    private val emiAccessSharedViewModel : EmiAccessViewModel
) :
    ListAdapter<Any, RecyclerView.ViewHolder>(
        SelvoLiaDashboardDiffCallback()
    ) {

    /**
     * View types for holders built through their own create functions rather than through a layout
     * id. Android resource ids are non-zero values far above these, so 0, 1 and 2 cannot clash
     * with the layout ids that getItemViewType returns.
     */
    companion object {
        /**
         * Returned for AnnouncementList items and resolved to a GartaNexViewHolder.
         */
        const val SUPER_ANNOUNCEMENTS_HORIZONTAL_VIEWHOLDER = 0
        /**
         * Returned for InstructorAndSolnoDorList items and resolved to an InstructorViewHolder.
         */
        const val INSTRUCTOR_AND_GUEST_SPEAKER_COMPONENT = 1
        /**
         * Returned for TargetSuperGroup items and resolved to a SuperGroupLoopingViewHolder, which
         * is bound with RangeChangeListener.
         */
        const val BANNERS_COMPONENT = 2
    }

    /**
     * Picks the view type from the first branch below whose type check matches the item. For
     * example, an inactive TestItemViewType reaches the fifth branch and gets
     * purchased_course_item_test_inactive, which onCreateViewHolder turns into a
     * TestItemViewHolder. An item that matches no branch gets -1.
     */
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        // Reads from the list that ListAdapter currently shows, so position must be inside that
        // list.
        val item = getItem(position)
        // Branch order matters when an item implements more than one of these types, because only
        // the earliest match counts. The second when in onBindViewHolder checks types in the same
        // order, so the cast there matches the holder that was created here.
        return when {
            item is TitleItem -> {
                R.layout.purchased_courses_title_item
            }
            item is SubtitleItemViewType -> {
                R.layout.courses_subtitle_item
            }
            item is NotesItemViewType -> {
                com.dornerio.tbapp.base_course.R.layout.purchased_course_item_notes
            }
            item is QuizItemViewType -> {
                // isActive picks one of two layouts, and so one of two holder classes.
                // onBindViewHolder reads the flag again to choose its cast, so the value must be
                // the same at both reads.
                if (item.isActive)
                    com.dornerio.tbapp.base_course.R.layout.purchased_course_item_quiz_active
                else
                    com.dornerio.tbapp.base_course.R.layout.purchased_course_item_quiz_inactive
            }
            item is TestItemViewType -> {
                if (item.isActive)
                    com.dornerio.tbapp.base_course.R.layout.purchased_course_item_test_active
                else
                    com.dornerio.tbapp.base_course.R.layout.purchased_course_item_test_inactive
            }
            item is LiveClassItemViewType -> {
                if (item.isActive)
                    com.dornerio.tbapp.base_course.R.layout.purchased_course_item_live_course_active
                else
                    com.dornerio.tbapp.base_course.R.layout.purchased_course_item_live_course_inactive
            }
            item is DoubtClassItemViewType -> {
                if (item.isActive)
                    com.dornerio.tbapp.base_course.R.layout.purchased_course_item_doubt_class_active
                else
                    com.dornerio.tbapp.base_course.R.layout.purchased_course_item_doubt_class_inactive
            }
            item is VideoLessonItemViewType -> {
                if (item.isActive)
                    com.dornerio.tbapp.base_course.R.layout.purchased_course_item_video_lesson_active
                else
                    com.dornerio.tbapp.base_course.R.layout.purchased_course_item_video_lesson_inactive
            }
            // Section items share the schedule layout. onBindViewHolder later casts them to
            // SelvoLiaScheduleItem, so every SectionItemViewType put in this list must also
            // be one.
            item is SectionItemViewType -> {
                R.layout.purchased_course_schedule_active_item
            }
            item is LearningPassViewType -> {
                R.layout.purchased_course_item_learning_pass
            }
            item is PracticeModuleItemViewType -> {
                if (item.isActive)
                    com.dornerio.tbapp.base_course.R.layout.purchased_course_item_practice_module_active
                else
                    com.dornerio.tbapp.base_course.R.layout.purchased_course_item_practice_module_inactive
            }

            item is LessonItemViewType -> {
                com.dornerio.tbapp.base_course.R.layout.purchased_course_lessons_item
            }

            // A constant instead of a layout id, because GartaNexViewHolder inflates its own view.
            item is AnnouncementList -> {
                SUPER_ANNOUNCEMENTS_HORIZONTAL_VIEWHOLDER
            }
            item is PurchasedTodayRenleRel -> {
                R.layout.item_today_live_classes_rv
            }
            item is ReferralCardResponse->{
                com.dornerio.tbapp.referral.R.layout.referral_card_layout
            }
            // Checked after SectionItemViewType, so an item that is both gets the section layout
            // instead of this one.
            item is SelvoLiaScheduleItemViewType -> {
                R.layout.course_dashboard_schedule_item
            }
            item is SkillCoursesBanner -> {
                R.layout.skill_course_banner_item
            }
            item is SkillCoursesProgressItem -> {
                R.layout.skill_courses_progress_item
            }
            // InstalmentDetails items are bound only in the holder-type pass of onBindViewHolder,
            // not in its item-type pass.
            item is InstalmentDetails -> {
                com.dornerio.tbapp.select.R.layout.select_emi_pending_item
            }
            item is InstructorAndSolnoDorList -> {
                INSTRUCTOR_AND_GUEST_SPEAKER_COMPONENT
            }
            item is TargetSuperGroup -> {
                BANNERS_COMPONENT
            }
            else -> -1
        }
    }

    /**
     * Binds in two passes. The first pass switches on the holder class and covers the three
     * holders built through create: EmiPendingViewHolder, InstructorViewHolder and
     * SuperGroupLoopingViewHolder. The second pass switches on the item type and covers every
     * other kind. The items of the first three kinds appear in no branch of the second pass, so
     * each item is bound exactly once.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int ) {
        // The same getItem lookup that getItemViewType used, so the item here is the one whose
        // type chose this holder.
        val item = getItem(position)
        when(holder){
            is EmiPendingViewHolder -> {
                // The EMI row gets both the dashboard view model and the shared EMI access view
                // model.
                holder.bind(item as InstalmentDetails, viewModel,
                    emiAccessSharedViewModel)
            }
            is InstructorViewHolder -> {
                holder.bind(item as InstructorAndSolnoDorList)
            }
            is SuperGroupLoopingViewHolder -> {
                // Every banner holder gets the same stateless RangeChangeListener object.
                holder.bind(item as TargetSuperGroup, RangeChangeListener)
            }
        }
        // Each branch casts the holder to the class that onCreateViewHolder builds for this item's
        // view type. A mismatch throws ClassCastException instead of binding a wrong row.
        when (item) {
            is TitleItem -> {
                (holder as SelvoLiaTitleViewHolder).bind(item)
            }
            is SubtitleItemViewType -> {
                (holder as CourseSubtitleViewHolder).bind(viewModel, item)
            }
            is NotesItemViewType -> {
                (holder as NotesViewHolder).bind(viewModel, item)
            }
            is QuizItemViewType -> {
                // Active quizzes go to the holder imported as ActiveQuizViewHolder, and inactive
                // ones to QuizItemViewHolder2, matching the two quiz layouts.
                if (item.isActive)
                    (holder as ActiveQuizViewHolder).bind(viewModel, item)
                else
                    (holder as QuizItemViewHolder2).bind(viewModel, item)
            }
            is TestItemViewType -> {
                // Active tests use TestItemSimpleViewHolder and inactive ones use
                // TestItemViewHolder, the reverse of what the names might suggest; the pairing
                // follows onCreateViewHolder.
                if (item.isActive)
                    (holder as TestItemSimpleViewHolder).bind(viewModel, item)
                else
                    (holder as TestItemViewHolder).bind(viewModel, item)
            }
            is LiveClassItemViewType -> {
                // Only the active live class holder also receives videoDownloadViewModel.
                if (item.isActive)
                    (holder as LiveClassViewHolder3).bind(viewModel, item, videoDownloadViewModel)
                else
                    (holder as SelectableLiveClassViewHolder).bind(viewModel, item)
            }
            is DoubtClassItemViewType -> {
                // The inactive doubt class holder is bound through bindData, not bind, and gets no
                // download view model.
                if (item.isActive)
                    (holder as DoubtClassViewHolder3).bind(viewModel, item,  videoDownloadViewModel)
                else
                   (holder as DoubtClassViewHolder2).bindData(viewModel, item)
            }
            is VideoLessonItemViewType -> {
                // As with live and doubt classes, only the active video lesson holder gets
                // videoDownloadViewModel.
                if (item.isActive)
                    (holder as VideoLessonViewHolder).bind(viewModel, item, videoDownloadViewModel)
                else
                    (holder as VideoLessonItemViewHolder).bind(viewModel, item)
            }
            is SectionItemViewType -> {
                (holder as SelvoLiaScheduleActiveViewHolder).bind(item as SelvoLiaScheduleItem, "")
            }
            is LearningPassViewType -> {
                (holder as LearningPassRibbonViewHolder).bind()
            }
            is PracticeModuleItemViewType -> {
                // Active practice modules use the holder imported as
                // ActivePracticeModuleViewHolder, and inactive ones use
                // PracticeModuleInactiveViewHolder.
                if (item.isActive)
                    (holder as ActivePracticeModuleViewHolder).bind(viewModel, item)
                else
                    (holder as PracticeModuleInactiveViewHolder).bind(viewModel, item)
            }
            is LessonItemViewType -> {
                (holder as LessonModuleViewHolder).bind(
                    viewModel,
                    item,
                    viewModel
                )
            }
            is AnnouncementList -> {
                (holder as GartaNexViewHolder).bind(item,viewModel)
            }
            is PurchasedTodayRenleRel-> {
                (holder as TodayRenleRelViewHolder).bind(item, viewModel)
            }
            is ReferralCardResponse -> {
                (holder as ReferralCardViewHolder).bind(item)
            }
            is SelvoLiaScheduleItemViewType -> {
                (holder as SkillCoursesScheduleViewHolder).bind(item)
            }
            is SkillCoursesBanner -> {
                (holder as SkillCoursesBannerViewHolder).bind(item, childFragmentManager)
            }
            is SkillCoursesProgressItem -> {
                (holder as SkillCoursesProgressViewHolder).bind(item)
            }
        }
    }

    /**
     * Reverses getItemViewType: each layout id, or constant, builds exactly one holder class.
     * Layouts are inflated with attachToParent false because RecyclerView adds the view itself;
     * parent is still passed so that the root gets its layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The inflater comes from the parent's context. Some holders also get the adapter's
        // constructor context separately.
        val layoutInflater = LayoutInflater.from(parent.context)
        // Nullable, so that an unknown view type can fall through to the else branch and be caught
        // below.
        val viewHolder: RecyclerView.ViewHolder? = when (viewType) {
            // The title holder is the only layout-based holder here that gets the constructor
            // context together with its binding.
            R.layout.purchased_courses_title_item -> SelvoLiaTitleViewHolder(
                DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.purchased_courses_title_item,
                    parent,
                    false
                ), context
            )
            R.layout.courses_subtitle_item -> CourseSubtitleViewHolder(
                DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.courses_subtitle_item,
                    parent,
                    false
                )
            )
            com.dornerio.tbapp.base_course.R.layout.purchased_course_item_notes -> NotesViewHolder(
                DataBindingUtil.inflate(
                    layoutInflater,
                    com.dornerio.tbapp.base_course.R.layout.purchased_course_item_notes,
                    parent,
                    false
                )
            )
            com.dornerio.tbapp.base_course.R.layout.purchased_course_item_quiz_active -> ActiveQuizViewHolder(
                DataBindingUtil.inflate(
                    layoutInflater,
                    com.dornerio.tbapp.base_course.R.layout.purchased_course_item_quiz_active,
                    parent,
                    false
                )
            )
            com.dornerio.tbapp.base_course.R.layout.purchased_course_item_quiz_inactive -> QuizItemViewHolder2(
                DataBindingUtil.inflate(
                    layoutInflater,
                    com.dornerio.tbapp.base_course.R.layout.purchased_course_item_quiz_inactive,
                    parent,
                    false
                )
            )
            com.dornerio.tbapp.base_course.R.layout.purchased_course_item_test_active -> TestItemSimpleViewHolder(
                DataBindingUtil.inflate(
                    layoutInflater,
                    com.dornerio.tbapp.base_course.R.layout.purchased_course_item_test_active,
                    parent,
                    false
                )
            )
            com.dornerio.tbapp.base_course.R.layout.purchased_course_item_test_inactive -> TestItemViewHolder(
                DataBindingUtil.inflate(
                    layoutInflater,
                    com.dornerio.tbapp.base_course.R.layout.purchased_course_item_test_inactive,
                    parent,
                    false
                )
            )
            com.dornerio.tbapp.base_course.R.layout.purchased_course_item_live_course_active -> LiveClassViewHolder3(
                DataBindingUtil.inflate(
                    layoutInflater,
                    com.dornerio.tbapp.base_course.R.layout.purchased_course_item_live_course_active,
                    parent,
                    false
                )
            )
            com.dornerio.tbapp.base_course.R.layout.purchased_course_item_live_course_inactive -> SelectableLiveClassViewHolder(
                DataBindingUtil.inflate(
                    layoutInflater,
                    com.dornerio.tbapp.base_course.R.layout.purchased_course_item_live_course_inactive,
                    parent,
                    false
                )
            )
            com.dornerio.tbapp.base_course.R.layout.purchased_course_item_doubt_class_active -> DoubtClassViewHolder3(
                DataBindingUtil.inflate(
                    layoutInflater,
                    com.dornerio.tbapp.base_course.R.layout.purchased_course_item_doubt_class_active,
                    parent,
                    false
                )
            )
            com.dornerio.tbapp.base_course.R.layout.purchased_course_item_doubt_class_inactive -> DoubtClassViewHolder2(
                DataBindingUtil.inflate(
                    layoutInflater,
                    com.dornerio.tbapp.base_course.R.layout.purchased_course_item_doubt_class_inactive,
                    parent,
                    false
                )
            )
            com.dornerio.tbapp.base_course.R.layout.purchased_course_item_video_lesson_active -> VideoLessonViewHolder(
                DataBindingUtil.inflate(
                    layoutInflater,
                    com.dornerio.tbapp.base_course.R.layout.purchased_course_item_video_lesson_active,
                    parent,
                    false
                )
            )
            com.dornerio.tbapp.base_course.R.layout.purchased_course_item_video_lesson_inactive -> VideoLessonItemViewHolder(
                DataBindingUtil.inflate(
                    layoutInflater,
                    com.dornerio.tbapp.base_course.R.layout.purchased_course_item_video_lesson_inactive,
                    parent,
                    false
                )
            )
            // Section rows get the dashboard view model when they are created. Their bind call
            // passes only the item and a string.
            R.layout.purchased_course_schedule_active_item -> SelvoLiaScheduleActiveViewHolder(
                DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.purchased_course_schedule_active_item,
                    parent,
                    false
                ), viewModel
            )
            // bind() on this holder takes no arguments, so the view model given here is the only
            // dashboard input it gets.
            R.layout.purchased_course_item_learning_pass -> LearningPassRibbonViewHolder(
                DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.purchased_course_item_learning_pass,
                    parent,
                    false
                ), viewModel
            )
            com.dornerio.tbapp.base_course.R.layout.purchased_course_item_practice_module_active -> ActivePracticeModuleViewHolder(
                    DataBindingUtil.inflate(
                            layoutInflater,
                            com.dornerio.tbapp.base_course.R.layout.purchased_course_item_practice_module_active,
                            parent,
                            false
                    )
            )
            com.dornerio.tbapp.base_course.R.layout.purchased_course_item_practice_module_inactive -> PracticeModuleInactiveViewHolder(
                    DataBindingUtil.inflate(
                            layoutInflater,
                            com.dornerio.tbapp.base_course.R.layout.purchased_course_item_practice_module_inactive,
                            parent,
                            false
                    )
            )
            // Lesson rows get no view model at creation; they get one at bind.
            com.dornerio.tbapp.base_course.R.layout.purchased_course_lessons_item-> LessonModuleViewHolder(
                    DataBindingUtil.inflate(
                            layoutInflater,
                            com.dornerio.tbapp.base_course.R.layout.purchased_course_lessons_item,
                            parent,
                            false
                    )

            )
            // Reached for the SUPER_ANNOUNCEMENTS_HORIZONTAL_VIEWHOLDER constant (0), not for a
            // layout id.
            SUPER_ANNOUNCEMENTS_HORIZONTAL_VIEWHOLDER ->{
                GartaNexViewHolder.create(
                    layoutInflater,
                    parent
                )
            }
            // The holder for PurchasedTodayRenleRel items, built from item_today_live_classes_rv.
            R.layout.item_today_live_classes_rv ->{
                TodayRenleRelViewHolder(
                    DataBindingUtil.inflate(
                        layoutInflater,
                        R.layout.item_today_live_classes_rv,
                        parent,
                        false
                    )
                )
            }
            com.dornerio.tbapp.referral.R.layout.referral_card_layout -> {
                // The string is fixed for the adapter's whole life: "selectInfo" when
                // isPremiumCourse is true and "courseInfo" when it is false.
                ReferralCardViewHolder.create(layoutInflater, parent, if(isPremiumCourse) "selectInfo" else "courseInfo")
            }
            // The only holder that gets lifecycleOwner. It also gets both the schedule view model
            // and the dashboard view model.
            R.layout.course_dashboard_schedule_item -> SkillCoursesScheduleViewHolder(
                context,
                selvoLiaScheduleViewModel,viewModel, DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.course_dashboard_schedule_item,
                    parent,
                    false
                ),lifecycleOwner
            )
            // Takes only context and the binding here; the fragment manager comes later, at bind.
            R.layout.skill_course_banner_item -> SkillCoursesBannerViewHolder(
                context, DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.skill_course_banner_item,
                    parent,
                    false
                )
            )
            R.layout.skill_courses_progress_item -> SkillCoursesProgressViewHolder(
                context, DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.skill_courses_progress_item,
                    parent,
                    false
                )
            )
            // Built through create, so its binding is inflated inside EmiPendingViewHolder.
            com.dornerio.tbapp.select.R.layout.select_emi_pending_item -> EmiPendingViewHolder.create(
                layoutInflater,
                parent
            )
            BANNERS_COMPONENT -> {
                // Returns at once, skipping the viewHolder variable and its null check below.
                return  SuperGroupLoopingViewHolder.create(
                    layoutInflater,
                    parent
                )
            }
            INSTRUCTOR_AND_GUEST_SPEAKER_COMPONENT ->{
                // Like the banner branch, this returns directly instead of going through
                // viewHolder.
                return  InstructorViewHolder.create(
                    layoutInflater,
                    parent
                )
            }
            else -> null
        }
        // An unknown view type has no holder and fails here.
        return viewHolder!!
    }

    private var firedOnce: Boolean = false

    /**
     * Stateless singleton passed to every looping banner holder as its impression callback
     * (banner index, count). Its callbacks are empty.
     */
    private object RangeChangeListener : (Int, Int) -> Unit {
        /**
         * Ignores both the index and the count.
         */
        override fun invoke(index: Int, count: Int) {
        }

        /**
         * Not part of the (Int, Int) -> Unit type, so a holder that receives this object as that
         * function type can only call invoke.
         */
        fun onLimitedTimeOfferBannerClick(
            targetType: String,
            webNavigation: String,
            webTitle: String
        ) {
        }
    }
}
