/*
 * Maps each item of a mixed dashboard list to a layout resource id, then to a view holder that
 * inflates that layout, then binds the item to that holder. getItemViewType picks the id from the
 * item's class, and also from isActive for quizzes, tests, live classes, doubt classes, video
 * lessons and practice modules. onCreateViewHolder switches on that same id to inflate a data
 * binding and build a holder, and onBindViewHolder repeats the class and isActive checks to cast
 * the holder back and call its bind method. So the three methods must agree, for every row kind,
 * on both the order of the class checks and the id. Everything the constructor takes is only
 * handed on to holders, either when a holder is built or each time it is bound.
 */
package selvolia.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.SubjectWiseBinding as CourseDashboardScheduleItemBinding
import app.databinding3.LearningPassBinding as ItemLearningPassBinding
import app.databinding3.TodayRenleRelBinding as ItemTodayLiveClassesRvBinding
import app.databinding3.SelvoLiaBinding2 as PurchasedCourseActiveItemBinding
import app.databinding3.BannerCardBinding as SkillCourseBannerItemBinding
import app.databinding3.CourseProgressBinding as SkillCoursesProgressItemBinding
import app.databinding5.PracticeModuleItemBinding as PracticeModuleItemActiveBinding
import app.databinding5.PracticeModuleSummaryBinding as PracticeModuleItemInactiveBinding
import app.databinding5.DoubtClassItemBinding as PurchasedCourseItemDoubtClassActiveBinding
import app.databinding5.SelvoLiaItemDoubtClassInactiveBinding as PurchasedCourseItemDoubtClassInactiveBinding
import app.databinding5.PurchasedModuleBinding as PurchasedCourseItemLiveCourseActiveBinding
import app.databinding5.PurchasedModuleBinding2 as PurchasedCourseItemLiveCourseInactiveBinding
import app.databinding5.NotesItemBinding as PurchasedCourseItemNotesBinding
import app.databinding5.QuizItemBinding as PurchasedCourseItemQuizActiveBinding
import app.databinding5.QuizModuleBaseBinding as PurchasedCourseItemQuizInactiveBinding
import app.databinding5.PurchasedModuleCardBinding as PurchasedCourseItemTestActiveBinding
import app.databinding5.PurchasedModuleBinding3 as PurchasedCourseItemTestInactiveBinding
import app.databinding5.PurchasedVideoClassBinding as PurchasedCourseItemVideoLessonActiveBinding
import app.databinding5.VideoClassItemBinding as PurchasedCourseItemVideoLessonInactiveBinding
import app.databinding5.PurchasedLiveModuleBinding as PurchasedCourseLessonsItemBinding
import app.course.holder.DoubtClassViewHolder2
import app.course.holder.DoubtClassViewHolder3
import app.course.holder.LiveClassViewHolder3
import app.course.holder.NotesViewHolder
import app.course.holder.PracticeModuleInactiveViewHolder
import app.course.holder.PracticeModuleViewHolder2
import app.course.holder.QuizItemViewHolder
import app.course.holder.QuizItemViewHolder2
import app.course.holder.SelectableLiveClassViewHolder
import app.course.holder.TestItemSimpleViewHolder
import app.course.holder.TestItemViewHolder
import app.course.holder.TitleViewHolder
import app.course.holder.VideoDownloadViewModel
import app.course.holder.VideoLessonItemViewHolder
import app.course.holder.VideoLessonViewHolder
import app.layouts.SectionBinding as ItemTitleSuperCourseDashboardBinding
import app.unpurchased.viewholder.LessonModuleViewHolder
import com.dornerio.tbapp.android.modulelist.viewholders.LearningPassRibbonViewHolder
import com.dornerio.tbapp.android.selvoLia.dashboard.SelvoLiaDashboardDiffCallback
import com.dornerio.tbapp.android.selvoLia.dashboard.SelvoLiaDashboardViewModel
import com.dornerio.tbapp.android.selvoLia.dashboard.viewHolders.AnnouncementsViewHolder
import com.dornerio.tbapp.android.selvoLia.dashboard.viewHolders.SkillCoursesBannerViewHolder
import com.dornerio.tbapp.android.selvoLia.dashboard.viewHolders.SkillCoursesProgressViewHolder
import com.dornerio.tbapp.android.selvoLia.dashboard.viewHolders.SkillCoursesScheduleViewHolder
import com.dornerio.tbapp.android.selvoLia.dashboard.viewHolders.TodayRenleRelViewHolder
import com.dornerio.tbapp.android.selvoLia.schedule.SelvoLiaScheduleViewModel
import com.dornerio.tbapp.base_course.R
import com.dornerio.tbapp.models.selvoLia.PurchasedTodayRenleRel
import com.dornerio.tbapp.models.selvoLia.announcements.AnnouncementsList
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
import com.dornerio.tbapp.models.tb_super.postPurchase.AnnouncementList
import com.dornerio.tbapp.models.viewType.LearningPassViewType
import com.dornerio.tbapp.models.viewType.TestItemViewType
import com.dornerio.tbapp.models.viewType.TitleItem
import gartanex.GartaNexViewHolder

/**
 * Renders the purchased course dashboard as one mixed list. Each row type is chosen from the
 * item's class and, for several types, its isActive flag. Rows are diffed by
 * SelvoLiaDashboardDiffCallback, so updates go through submitList rather than by changing
 * the list in place.
 */
class SelvoLiaDashboardAdapter(
    private val context: Context,
    private val viewModel: SelvoLiaDashboardViewModel,
    private val videoDownloadViewModel: VideoDownloadViewModel,
    private val selvoLiaScheduleViewModel: SelvoLiaScheduleViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val childFragmentManager: FragmentManager,
    private val isSectionExpanded: Boolean,
    private val goalId: String,
    private val goalTitle: String
) : ListAdapter<Any, RecyclerView.ViewHolder>(
    SelvoLiaDashboardDiffCallback()
) {


    /**
     * Returns a layout resource id as the view type, so the id that picks a layout here is also
     * the key onCreateViewHolder matches on. Example: an inactive QuizItemViewType yields
     * R.layout.purchased_course_item_quiz_inactive. onCreateViewHolder turns that into a
     * QuizItemViewHolder2, and onBindViewHolder casts to QuizItemViewHolder2 because it sees the
     * same isActive value.
     */
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        val item = getItem(position)
        // Branches are tried top to bottom and the first class check that holds wins, so an item
        // passing more than one check takes the earlier branch. onBindViewHolder checks in the
        // same order, so it casts to the holder built for that branch; reordering one method
        // without the other breaks the casts.
        val layout = when {
            item is TitleItem -> {
                R.layout.item_title_super_course_dashboard
            }
            item is NotesItemViewType -> {
                R.layout.purchased_course_item_notes
            }
            (item is QuizItemViewType) -> {
                // The isActive value read here decides which holder class the cast in
                // onBindViewHolder expects, so both methods must see the same value for a given
                // item.
                if (item.isActive) {
                    R.layout.purchased_course_item_quiz_active
                } else {
                    R.layout.purchased_course_item_quiz_inactive
                }
            }
            (item is TestItemViewType) -> {
                if (item.isActive) {
                    R.layout.purchased_course_item_test_active
                } else {
                    // Unlike the active test id just above, this one comes from
                    // com.dornerio.tbapp.R, not from the base_course R imported at the top.
                    com.dornerio.tbapp.R.layout.purchased_course_item_test_inactive
                }
            }
            (item is LiveClassItemViewType) -> {
                if (item.isActive) {
                    R.layout.purchased_course_item_live_course_active
                } else {
                    R.layout.purchased_course_item_live_course_inactive
                }
            }
            (item is DoubtClassItemViewType) -> {
                if (item.isActive) {
                    R.layout.purchased_course_item_doubt_class_active
                } else {
                    R.layout.purchased_course_item_doubt_class_inactive
                }
            }
            (item is VideoLessonItemViewType) -> {
                if (item.isActive) {
                    R.layout.purchased_course_item_video_lesson_active
                } else {
                    R.layout.purchased_course_item_video_lesson_inactive
                }
            }
            (item is SectionItemViewType)-> {
                // Section rows are bound as SelvoLiaScheduleItem in onBindViewHolder. An item
                // reaching this branch must therefore also be a SelvoLiaScheduleItem, or that cast
                // throws ClassCastException.
                com.dornerio.tbapp.R.layout.purchased_course_active_item
            }
            (item is LearningPassViewType)-> {
                // Nothing from a LearningPassViewType item is passed to its holder. Its bind call
                // takes no arguments, and the holder gets viewModel only at construction.
                com.dornerio.tbapp.R.layout.purchased_course_item_learning_pass
            }
            (item is PracticeModuleItemViewType)-> {
                if (item.isActive) {
                    R.layout.purchased_course_item_practice_module_active
                } else {
                    R.layout.purchased_course_item_practice_module_inactive
                }
            }
            (item is LessonItemViewType)-> {
                R.layout.purchased_course_lessons_item
            }
            (item is AnnouncementsList) -> {
                com.dornerio.tbapp.R.layout.course_announcements
            }

            (item is PurchasedTodayRenleRel) -> {
                com.dornerio.tbapp.R.layout.item_today_live_classes_rv
            }

            (item is SelvoLiaScheduleItemViewType) -> {
                com.dornerio.tbapp.R.layout.course_dashboard_schedule_item
            }

            (item is SkillCoursesBanner) -> {
                com.dornerio.tbapp.R.layout.skill_course_banner_item
            }

            (item is SkillCoursesProgressItem) -> {
                com.dornerio.tbapp.R.layout.skill_courses_progress_item
            }
            (item is AnnouncementList) -> {
                // This id is read from GartaNexViewHolder.layout rather than written as a layout
                // constant. It has to differ from every other id returned here. In
                // onCreateViewHolder its branch comes after all the others, so an equal id would
                // be taken by an earlier branch.
                GartaNexViewHolder.layout
            }
            else -> 0
        }
        // Any item class not listed above gets view type 0, and no branch in onCreateViewHolder is
        // labelled 0.
        return layout
    }

    /**
     * Widens ListAdapter's protected getItem to public so that code holding the adapter can read
     * the item at a position from the current list. It adds no behaviour beyond the base call.
     */
    public override fun getItem(position: Int): Any {
        return super.getItem(position)
    }

    /**
     * Repeats the class dispatch of getItemViewType and casts holder to the class
     * onCreateViewHolder built for the same branch. A disagreement between the two methods shows
     * up here as a ClassCastException. There is no else branch, so an item of an unlisted class is
     * left unbound. Section rows are passed an empty string as second argument, plus
     * isSectionExpanded, goalId and goalTitle from the constructor, so every section row in one
     * adapter gets the same three values.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when {
            (item is TitleItem) -> {
                (holder as TitleViewHolder).bind(item)
            }
            (item is NotesItemViewType) -> {
                (holder as NotesViewHolder).bind(viewModel, item)
            }
            (item is QuizItemViewType) -> {
                // Active quizzes use QuizItemViewHolder and inactive ones use QuizItemViewHolder2,
                // matching the two quiz layouts built in onCreateViewHolder.
                if (item.isActive) {
                    (holder as QuizItemViewHolder).bind(viewModel, item)
                } else {
                    (holder as QuizItemViewHolder2).bind(viewModel, item)
                }
            }
            (item is TestItemViewType) -> {
                // Active tests go to TestItemSimpleViewHolder and inactive ones to
                // TestItemViewHolder. Check onCreateViewHolder before swapping either name, since
                // the pairing is fixed there.
                if (item.isActive) {
                    (holder as TestItemSimpleViewHolder).bind(viewModel, item)
                } else {
                    (holder as TestItemViewHolder).bind(viewModel, item)
                }
            }
            (item is LiveClassItemViewType) -> {
                // Only the active variants of live classes, doubt classes and video lessons
                // receive videoDownloadViewModel. Their inactive holders are given just viewModel
                // and the item.
                if (item.isActive) {
                    (holder as LiveClassViewHolder3).bind(viewModel, item, videoDownloadViewModel)
                } else {
                    (holder as SelectableLiveClassViewHolder).bind(viewModel, item)
                }
            }
            (item is DoubtClassItemViewType) -> {
                // The inactive doubt class holder is bound through bindData, not bind like the
                // other holders here.
                if (item.isActive) {
                    (holder as DoubtClassViewHolder3).bind(viewModel, item, videoDownloadViewModel)
                } else {
                    (holder as DoubtClassViewHolder2).bindData(viewModel, item)
                }
            }
            (item is VideoLessonItemViewType) -> {
                if (item.isActive) {
                    (holder as VideoLessonViewHolder).bind(viewModel, item, videoDownloadViewModel)
                } else {
                    (holder as VideoLessonItemViewHolder).bind(viewModel, item)
                }
            }
            (item is SectionItemViewType)-> {
                (holder as CourseScheduleItemViewHolder).bind(item as SelvoLiaScheduleItem, "", isSectionExpanded, goalId, goalTitle)
            }
            (item is LearningPassViewType)-> {
                (holder as LearningPassRibbonViewHolder).bind()
            }
            (item is PracticeModuleItemViewType)-> {
                // Practice modules split like the other active/inactive pairs:
                // PracticeModuleViewHolder2 for active items and PracticeModuleInactiveViewHolder
                // otherwise.
                if (item.isActive) {
                    (holder as PracticeModuleViewHolder2).bind(viewModel, item)
                } else {
                    (holder as PracticeModuleInactiveViewHolder).bind(viewModel, item)
                }
            }
            (item is LessonItemViewType)-> {
                (holder as LessonModuleViewHolder).bind(viewModel, item, viewModel)
            }

            (item is AnnouncementsList) -> {
                (holder as AnnouncementsViewHolder).bind(item)
            }

            (item is PurchasedTodayRenleRel) -> {
                (holder as TodayRenleRelViewHolder).bind(item, viewModel)
            }
            (item is SelvoLiaScheduleItemViewType) -> {
                (holder as SkillCoursesScheduleViewHolder).bind(item)
            }
            (item is SkillCoursesBanner) -> {
                (holder as SkillCoursesBannerViewHolder).bind(item, childFragmentManager)
            }

            (item is SkillCoursesProgressItem) -> {
                (holder as SkillCoursesProgressViewHolder).bind(item)
            }
            (item is AnnouncementList) -> {
                (holder as GartaNexViewHolder).bind(item, viewModel)
            }
        }
    }


    /**
     * Builds a holder for a view type produced by getItemViewType, which is either one of the ids
     * matched below or 0. Each branch inflates its layout with data binding and wraps the binding
     * in the exact holder class that onBindViewHolder later casts to.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Taking the inflater from the parent's context, not the context given to the adapter,
        // makes rows inflate with the parent view's context and theme.
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.item_title_super_course_dashboard -> {
                // attachToRoot is false because RecyclerView adds the row view itself. parent is
                // still passed so that the root view's layout params are built for this parent.
                val dataBinding = DataBindingUtil.inflate<ItemTitleSuperCourseDashboardBinding>(
                    layoutInflater,
                    R.layout.item_title_super_course_dashboard,
                    parent,
                    false
                )
                TitleViewHolder(dataBinding)
            }
            R.layout.purchased_course_item_notes -> {
                // The type argument is an import alias. The aliased names at the top differ from
                // the binding class names they stand for, so follow the imports when changing
                // which layout a branch inflates.
                val dataBinding = DataBindingUtil.inflate<PurchasedCourseItemNotesBinding>(
                    layoutInflater,
                    R.layout.purchased_course_item_notes,
                    parent,
                    false
                )
                NotesViewHolder(dataBinding)
            }
            R.layout.purchased_course_item_quiz_active -> {
                val dataBinding = DataBindingUtil.inflate<PurchasedCourseItemQuizActiveBinding>(
                    layoutInflater,
                    R.layout.purchased_course_item_quiz_active,
                    parent,
                    false
                )
                // Only the binding is given here; viewModel and the item reach QuizItemViewHolder
                // through bind, as with most holders below.
                QuizItemViewHolder(dataBinding)
            }
            R.layout.purchased_course_item_quiz_inactive -> {
                val dataBinding = DataBindingUtil.inflate<PurchasedCourseItemQuizInactiveBinding>(
                    layoutInflater,
                    R.layout.purchased_course_item_quiz_inactive,
                    parent,
                    false
                )
                QuizItemViewHolder2(dataBinding)
            }
            R.layout.purchased_course_item_test_active -> {
                val dataBinding = DataBindingUtil.inflate<PurchasedCourseItemTestActiveBinding>(
                    layoutInflater,
                    R.layout.purchased_course_item_test_active,
                    parent,
                    false
                )
                // The active test layout gets TestItemSimpleViewHolder, which is the class
                // onBindViewHolder casts to when isActive is true.
                TestItemSimpleViewHolder(dataBinding)
            }
            // This branch's id comes from com.dornerio.tbapp.R, which is also the class
            // getItemViewType uses for inactive tests. Both sides must use the same resource id,
            // or the view type will not match this branch.
            com.dornerio.tbapp.R.layout.purchased_course_item_test_inactive -> {
                val dataBinding = DataBindingUtil.inflate<PurchasedCourseItemTestInactiveBinding>(
                    layoutInflater,
                    R.layout.purchased_course_item_test_inactive,
                    parent,
                    false
                )
                // The inactive test layout gets TestItemViewHolder, the class expected in the
                // inactive test case of onBindViewHolder.
                TestItemViewHolder(dataBinding)
            }
            R.layout.purchased_course_item_live_course_active -> {
                val dataBinding = DataBindingUtil.inflate<PurchasedCourseItemLiveCourseActiveBinding>(
                    layoutInflater,
                    R.layout.purchased_course_item_live_course_active,
                    parent,
                    false
                )
                // The holder receives only its binding here; videoDownloadViewModel reaches it
                // later, with each bind call.
                LiveClassViewHolder3(dataBinding)
            }
            R.layout.purchased_course_item_live_course_inactive -> {
                val dataBinding = DataBindingUtil.inflate<PurchasedCourseItemLiveCourseInactiveBinding>(
                    layoutInflater,
                    R.layout.purchased_course_item_live_course_inactive,
                    parent,
                    false
                )
                // Inactive live classes get SelectableLiveClassViewHolder, which is bound without
                // videoDownloadViewModel.
                SelectableLiveClassViewHolder(dataBinding)
            }
            R.layout.purchased_course_item_doubt_class_active -> {
                val dataBinding = DataBindingUtil.inflate<PurchasedCourseItemDoubtClassActiveBinding>(
                    layoutInflater,
                    R.layout.purchased_course_item_doubt_class_active,
                    parent,
                    false
                )
                DoubtClassViewHolder3(dataBinding)
            }
            R.layout.purchased_course_item_doubt_class_inactive -> {
                val dataBinding = DataBindingUtil.inflate<PurchasedCourseItemDoubtClassInactiveBinding>(
                    layoutInflater,
                    R.layout.purchased_course_item_doubt_class_inactive,
                    parent,
                    false
                )
                // DoubtClassViewHolder2 is the holder whose bindData method onBindViewHolder calls
                // for inactive doubt classes.
                DoubtClassViewHolder2(dataBinding)
            }
            R.layout.purchased_course_item_video_lesson_active -> {
                val dataBinding = DataBindingUtil.inflate<PurchasedCourseItemVideoLessonActiveBinding>(
                    layoutInflater,
                    R.layout.purchased_course_item_video_lesson_active,
                    parent,
                    false
                )
                VideoLessonViewHolder(dataBinding)
            }
            R.layout.purchased_course_item_video_lesson_inactive -> {
                val dataBinding = DataBindingUtil.inflate<PurchasedCourseItemVideoLessonInactiveBinding>(
                    layoutInflater,
                    R.layout.purchased_course_item_video_lesson_inactive,
                    parent,
                    false
                )
                // Inactive video lessons get VideoLessonItemViewHolder; the active layout above
                // gets VideoLessonViewHolder, which also receives videoDownloadViewModel at bind
                // time.
                VideoLessonItemViewHolder(dataBinding)
            }
            com.dornerio.tbapp.R.layout.purchased_course_active_item-> {
                val dataBindings =
                    DataBindingUtil.inflate<PurchasedCourseActiveItemBinding>(layoutInflater, com.dornerio.tbapp.R.layout.purchased_course_active_item, parent, false)
                // CourseScheduleItemViewHolder and LearningPassRibbonViewHolder receive viewModel
                // at construction, unlike most holders here, which are handed it on each bind
                // call.
                CourseScheduleItemViewHolder(dataBindings,viewModel)
            }
            com.dornerio.tbapp.R.layout.purchased_course_item_learning_pass-> {
                val dataBindings =
                    DataBindingUtil.inflate<ItemLearningPassBinding>(layoutInflater, com.dornerio.tbapp.R.layout.purchased_course_item_learning_pass, parent, false)
                LearningPassRibbonViewHolder(dataBindings,viewModel)
            }
            R.layout.purchased_course_item_practice_module_active -> {
                val dataBindings =
                    DataBindingUtil.inflate<PracticeModuleItemActiveBinding>(layoutInflater, R.layout.purchased_course_item_practice_module_active, parent, false)
                PracticeModuleViewHolder2(dataBindings)
            }
            R.layout.purchased_course_item_practice_module_inactive -> {
                val dataBindings =
                    DataBindingUtil.inflate<PracticeModuleItemInactiveBinding>(layoutInflater, R.layout.purchased_course_item_practice_module_inactive, parent, false)
                // Inactive practice modules use their own binding alias and holder, separate from
                // the active layout above.
                PracticeModuleInactiveViewHolder(dataBindings)
            }
            R.layout.purchased_course_lessons_item -> {
                val dataBindings =
                    DataBindingUtil.inflate<PurchasedCourseLessonsItemBinding>(layoutInflater, R.layout.purchased_course_lessons_item, parent, false)
                // LessonModuleViewHolder gets only its binding here. Its bind call later receives
                // viewModel in two argument positions together with the item.
                LessonModuleViewHolder(dataBindings)
            }
            com.dornerio.tbapp.R.layout.item_today_live_classes_rv -> {
                val dataBinding = DataBindingUtil.inflate<ItemTodayLiveClassesRvBinding>(
                    layoutInflater,
                    com.dornerio.tbapp.R.layout.item_today_live_classes_rv,
                    parent,
                    false
                )
                // TodayRenleRelViewHolder is bound with the item and viewModel, so only the
                // binding is needed when it is built.
                TodayRenleRelViewHolder(dataBinding)
            }
            com.dornerio.tbapp.R.layout.course_dashboard_schedule_item -> {
                val dataBinding = DataBindingUtil.inflate<CourseDashboardScheduleItemBinding>(
                    layoutInflater,
                    com.dornerio.tbapp.R.layout.course_dashboard_schedule_item,
                    parent,
                    false
                )
                // This is the only holder given lifecycleOwner and selvoLiaScheduleViewModel, and
                // it gets them together with context and viewModel at construction. Its bind call
                // in onBindViewHolder passes only the item.
                SkillCoursesScheduleViewHolder(context, selvoLiaScheduleViewModel,viewModel, dataBinding,lifecycleOwner)
            }
            com.dornerio.tbapp.R.layout.skill_course_banner_item -> {
                val dataBinding = DataBindingUtil.inflate<SkillCourseBannerItemBinding>(
                    layoutInflater,
                    com.dornerio.tbapp.R.layout.skill_course_banner_item,
                    parent,
                    false
                )
                // The banner holder gets context here. childFragmentManager reaches it later,
                // through bind.
                SkillCoursesBannerViewHolder(context, dataBinding)
            }

            com.dornerio.tbapp.R.layout.skill_courses_progress_item -> {
                val dataBinding = DataBindingUtil.inflate<SkillCoursesProgressItemBinding>(
                    layoutInflater,
                    com.dornerio.tbapp.R.layout.skill_courses_progress_item,
                    parent,
                    false
                )
                // The progress holder gets context at construction and only the item at bind time.
                SkillCoursesProgressViewHolder(context, dataBinding)
            }

            // This holder supplies both its layout id and its own inflation. getItemViewType must
            // return the same GartaNexViewHolder.layoutRes for this branch to match.
            GartaNexViewHolder.layout -> {
                // Inflation is delegated to GartaNexViewHolder.create, which receives the same
                // inflater and parent the other branches use.
                GartaNexViewHolder.create(layoutInflater, parent)
            }
            else -> {
                // Reached for view type 0, which getItemViewType returns for unlisted classes. The
                // !! after this when then throws a NullPointerException. A new row class therefore
                // needs a matching branch in getItemViewType, here and in onBindViewHolder.
                null
            }

        }!!
    }

}
