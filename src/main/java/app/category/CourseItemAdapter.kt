/*
 * Feeds one RecyclerView with a mixed list of course, schedule, referral, scholarship, lesson and
 * dashboard models through ListAdapter. getItemViewType maps each item's class to a layout
 * resource id, and for purchased-course module items it also uses their isActive flag.
 * onCreateViewHolder maps that same id back to a holder, and onBindViewHolder casts the item to
 * the class that holder expects, so these three methods have to change together. The view models,
 * fragment manager, lifecycle and flags from the constructor are handed to holders either when
 * they are created or when they are bound. setCategory supplies the value given to horizontal list
 * rows at creation, and refreshLesson reaches only the horizontal list row bound most recently.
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
import app.course.holder.CourseFaqViewHolder
import app.course.holder.DoubtClassViewHolder2
import app.course.holder.DoubtClassViewHolder3
import app.course.holder.DownloadActionListener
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
import app.course.viewholder.StudentsReviewsViewHolder
import app.course.viewholder.TopRecruitersViewHolder
import nps.NpsViewHolder as NpsDashboardViewHolder
import app.course.viewholder.BannerPaddingHolder
import app.masterclass.SectionLabelName
import androidx.paging.PagingData
import app.course.viewholder.ProgramCardContainerHolder
import app.scholarship.detail.ScholarshipTestListViewHolder
import app.scholarship.detail.SelectScholarshipHeadingViewHolder
import app.select.viewholder.AllSuggestedCoursesViewHolder
import app.select.viewholder.ClassDividerViewHolder
import app.select.viewholder.ClassNameViewHolder
import app.select.viewholder.CourseCategoryViewHolder
import app.select.viewholder.CustomGroupsViewHolder
import app.select.viewholder.DailyScheduleViewHolder
import app.select.viewholder.EmiPendingViewHolder
import app.select.viewholder.EmptyStateViewHolder
import app.select.viewholder.ExploreSkillViewHolder
import app.select.viewholder.ImageSupportViewHolder
import app.select.viewholder.LiveSectionTitleViewHolder
import app.select.viewholder.PopularCoursesTbSelectViewHolder
import app.select.viewholder.ProfessionalSkillsParentViewHolder
import app.select.viewholder.ProgramCardViewHolder
import app.select.viewholder.ProgramViewHolder
import app.select.viewholder.CalveDexHeadingViewHolder
import app.select.viewholder.SkillBookNowViewHolder
import app.select.viewholder.PeltedorViewHolder
import app.select.viewholder.SuggestedCourseViewHolder
import app.select.viewholder.UniqueFeatureHeadingViewHolder
import app.select.viewholder.UniqueFeatureViewHolder
import app.select.viewholder.ViewMoreItemViewHolder
import app.unpurchased.viewholder.LessonModuleViewHolder
import app.viewholders.CategoryTitleViewHolder
import app.viewholders.LiveCoachingViewHolder2
import app.viewholders.TalvaRenOverviewTitleViewHolder
import app.viewholders.WhyCalveDexViewHolder
import app.viewmodels.TestBookSelectViewModel
import instructor.speakers.ui.InstructorViewHolder
import masterclass.viewholders.HorizontalListViewHolder
import masterclass.viewholders.LiveDashboardViewHolder
import mediauri.UriViewModel
import referral.ReferralCardViewHolder
import referral.ReferralCouponViewHolder
import viewmodels.EmiAccessViewModel
import com.dornerio.tbapp.base_course.R as BaseCourseR
import com.dornerio.tbapp.referral.R as ReferralR
import com.dornerio.tbapp.select.R as SelectR
import com.dornerio.tbapp.models.course.allCourses.PopularCourse
import com.dornerio.tbapp.models.course.instructorAndGuestSpeakers.InstructorAndSolnoDorList
import com.dornerio.tbapp.models.course.overview.CourseFaqItem
import com.dornerio.tbapp.models.course.talvaRen.TalvaRenOverviewTitle
import com.dornerio.tbapp.models.velviRa.CourseStudentReviews
import com.dornerio.tbapp.models.velviRa.SupportImageItem
import com.dornerio.tbapp.models.coursesCategory.Course
import com.dornerio.tbapp.models.coursesCategory.Program
import com.dornerio.tbapp.models.customGroups.Classe
import com.dornerio.tbapp.models.customGroups.ClassesList
import com.dornerio.tbapp.models.masterclassmodule.GenericModel
import com.dornerio.tbapp.models.masterclassmodule.mcCategory.MCSuperGroup
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.Lesson
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.LessonsModel
import com.dornerio.tbapp.models.nps.uiState.NPSDashboardUIState
import com.dornerio.tbapp.models.payment.instalment.InstalmentDetails
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.DoubtClassItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.LessonItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.LiveClassItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.NotesItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.PracticeModuleItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.QuizItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.VideoLessonItemViewType
import com.dornerio.tbapp.models.referral.ReferredUser
import com.dornerio.tbapp.models.referral.referralCard.ReferralCardResponse
import com.dornerio.tbapp.models.scholarshipTest.ScholarshipTest
import com.dornerio.tbapp.models.scholarshipTest.TbSelectScholarshipTestHeading
import com.dornerio.tbapp.models.calveDex.NewProgramCardList
import com.dornerio.tbapp.models.calveDex.ProgramCardContainer
import com.dornerio.tbapp.models.calveDex.CalveDexTopRecruitersInfo
import com.dornerio.tbapp.models.calveDex.SkillLandingScreenTitle
import com.dornerio.tbapp.models.peltedor.PeltedorData
import com.dornerio.tbapp.models.supergroup.bannerDetails.TargetSuperGroup
import com.dornerio.tbapp.models.testbookSelect.LiveCoaching.LiveCoachingCardData
import com.dornerio.tbapp.models.testbookSelect.courseCategory.CourseCategoryData
import com.dornerio.tbapp.models.testbookSelect.dailySchedule.DailyScheduleClassNameItem
import com.dornerio.tbapp.models.testbookSelect.dailySchedule.DailyScheduleDateResponse
import com.dornerio.tbapp.models.testbookSelect.dailySchedule.DailyScheduleDividerItem
import com.dornerio.tbapp.models.testbookSelect.dailySchedule.DailyScheduleEmptyStateItem
import com.dornerio.tbapp.models.testbookSelect.dailySchedule.DailyScheduleViewMoreItem
import com.dornerio.tbapp.models.testbookSelect.professionalSkills.TBSelectProfessionalSkillsData
import com.dornerio.tbapp.models.testbookSelect.uniqueFeature.TBSelectUniqueFeaturesData
import com.dornerio.tbapp.models.viewType.ExploreProfessionalSkillsCTA
import com.dornerio.tbapp.models.viewType.LiveSectionTitleView
import com.dornerio.tbapp.models.viewType.ModuleItemViewType
import com.dornerio.tbapp.models.viewType.CalveDexHeading
import com.dornerio.tbapp.models.viewType.SkillBookNow
import com.dornerio.tbapp.models.viewType.TBSelectCourseCategoryTitle
import com.dornerio.tbapp.models.viewType.TbSelectUniqueFeatureHeading
import com.dornerio.tbapp.models.viewType.TestItemViewType
import com.dornerio.tbapp.models.viewType.ViewAllSuggestedCourses
import com.dornerio.tbapp.models.viewType.WhyCalveDexTitle
import com.dornerio.tbapp.select.testbookSelect.views.viewHolders.SuperGroupLoopingViewHolder

/**
 * Takes no row data in its constructor; rows arrive through submitList. viewModel is public and
 * goes to many holders, and some of them receive it in two parameter positions. actionHandler may
 * be null and reaches only the active live class, doubt class and video lesson holders. lifecycle
 * reaches only the horizontal list holder, while isSelectMode and fromScreen are passed unchanged
 * to the holders that take them.
 */
class CourseItemAdapter(
    private val context: Context,
    private val fragmentManager: FragmentManager,
    val viewModel: TestBookSelectViewModel,
    private val peltedorViewModel: UriViewModel,
    private var actionHandler: DownloadActionListener?,
    private val fromScreen: String,
    private val lifecycle: Lifecycle,
    private val emiAccessSharedViewModel: EmiAccessViewModel,
    private val isSelectMode: Boolean
) :
    ListAdapter<Any, RecyclerView.ViewHolder>(MixedItemDiffCallback()) {
    /**
     * Holds the last list passed to submitList and can be read from outside. It is set only there,
     * the moment submitList is called. While ListAdapter is still diffing in the background, it
     * can therefore hold the new list while getItem still reads the old one. submitList(null) sets
     * it to null.
     */
    var items: MutableList<Any>? = null
        private set

    /**
     * Sends an updated lesson to the HorizontalListViewHolder recorded in lastBoundHolder. If no
     * such row has been bound yet, the safe call skips the whole call, including the !! on its
     * argument, so nothing happens even for a null lesson. Once a holder is recorded, a null
     * lesson throws NullPointerException before reaching it.
     */
    fun refreshLesson(lesson: Lesson?) {
        lastBoundHolder?.updateLesson(lesson!!)
    }

    /**
     * Set in onBindViewHolder each time a PagingData, LessonsModel.Data or GenericModel is bound.
     * A rebind of another row replaces it, so earlier holders no longer get refreshLesson updates.
     */
    private var lastBoundHolder: HorizontalListViewHolder? = null

    /**
     * Reads from the list ListAdapter is currently displaying, not from the items field. View type
     * lookup and both binding passes take their item from here.
     */
    override fun getItem(position: Int): Any {
        val item = super.getItem(position)
        return item
    }

    /**
     * Returns a layout resource id as the view type, and onCreateViewHolder switches on that id to
     * build the holder. Branches with return exit at once. The module item, referral card,
     * scholarship, EMI, NPS and else branches instead yield an Int that becomes the local item and
     * is returned at the end. The first matching branch wins, so moving a supertype branch above a
     * subtype branch would change that row's layout. Example: a QuizItemViewType with isActive
     * false yields purchased_course_item_quiz_inactive, which onCreateViewHolder turns into a
     * QuizItemViewHolder2.
     */
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        // A negative position, such as RecyclerView.NO_POSITION (-1), skips the lookup and yields
        // 0, the same type the NPS card uses.
        val item = if (position >= 0) {
            val item = getItem(position)
            val item1 = getItem(position)
            // 0 is the fallback type. Both the NPS branch and the else branch yield it, and
            // onCreateViewHolder builds an NpsDashboardViewHolder for 0. An item of any class not
            // listed below therefore also gets that holder, whose bind casts the item to
            // NPSDashboardUIState.
            val layout: Int = 0
            when (item1) {
                is ProgramCardContainer -> return ProgramCardContainerHolder.factory.layoutId
                is TBSelectUniqueFeaturesData -> return UniqueFeatureViewHolder.layoutId
                is Course -> return SuggestedCourseViewHolder.layoutId
                is Program -> return ProgramViewHolder.getLayoutRes()
                is ViewAllSuggestedCourses -> return AllSuggestedCoursesViewHolder.getLayoutRes()
                is PopularCourse -> return PopularCoursesTbSelectViewHolder.getLayoutId()
                is LiveSectionTitleView -> return LiveSectionTitleViewHolder.getLayoutId()
                is CourseCategoryData -> return CourseCategoryViewHolder.layoutRes
                is TBSelectCourseCategoryTitle -> return CategoryTitleViewHolder.getLayoutRes()
                is TbSelectUniqueFeatureHeading -> return UniqueFeatureHeadingViewHolder.getLayoutId()
                is LiveCoachingCardData -> return LiveCoachingViewHolder2.layoutRes
                is DailyScheduleDateResponse -> return DailyScheduleViewHolder.layoutId
                is DailyScheduleClassNameItem -> return ClassNameViewHolder.getLayoutId()
                is DailyScheduleViewMoreItem -> return ViewMoreItemViewHolder.layoutRes
                is DailyScheduleDividerItem -> return ClassDividerViewHolder.getLayoutRes()
                is DailyScheduleEmptyStateItem -> return EmptyStateViewHolder.getLayoutId()
                is NotesItemViewType -> BaseCourseR.layout.purchased_course_item_notes
                is QuizItemViewType -> {
                    // For the six module types the layout also depends on isActive. An item whose
                    // isActive changes between submissions gets a different view type, so
                    // RecyclerView creates a new holder instead of rebinding the old one. The cast
                    // requires QuizItemViewType to be a ModuleItemViewType; item and item1 refer
                    // to the same object.
                    if ((item as ModuleItemViewType).isActive) {
                        BaseCourseR.layout.purchased_course_item_quiz_active
                    } else {
                        BaseCourseR.layout.purchased_course_item_quiz_inactive
                    }
                }
                is TestItemViewType -> {
                    // Active tests get the TestItemSimpleViewHolder layout and inactive ones the
                    // TestItemViewHolder layout. onBindViewHolder relies on this pairing when it
                    // casts.
                    if ((item as ModuleItemViewType).isActive) {
                        BaseCourseR.layout.purchased_course_item_test_active
                    } else {
                        BaseCourseR.layout.purchased_course_item_test_inactive
                    }
                }
                is LiveClassItemViewType -> {
                    // Of the two live class layouts, only the active one's holder,
                    // LiveClassViewHolder3, later receives actionHandler.
                    if ((item as ModuleItemViewType).isActive) {
                        BaseCourseR.layout.purchased_course_item_live_course_active
                    } else {
                        BaseCourseR.layout.purchased_course_item_live_course_inactive
                    }
                }
                is DoubtClassItemViewType -> {
                    // Active doubt classes get DoubtClassViewHolder3. Inactive ones get
                    // DoubtClassViewHolder2, which is bound through bindData rather than bind.
                    if ((item as ModuleItemViewType).isActive) {
                        BaseCourseR.layout.purchased_course_item_doubt_class_active
                    } else {
                        BaseCourseR.layout.purchased_course_item_doubt_class_inactive
                    }
                }
                is VideoLessonItemViewType -> {
                    // Active video lessons get VideoLessonViewHolder and inactive ones get
                    // VideoLessonItemViewHolder.
                    if ((item as ModuleItemViewType).isActive) {
                        BaseCourseR.layout.purchased_course_item_video_lesson_active
                    } else {
                        BaseCourseR.layout.purchased_course_item_video_lesson_inactive
                    }
                }
                is PracticeModuleItemViewType -> {
                    // Active practice modules get PracticeModuleViewHolder2 and inactive ones get
                    // PracticeModuleInactiveViewHolder.
                    if ((item as ModuleItemViewType).isActive) {
                        BaseCourseR.layout.purchased_course_item_practice_module_active
                    } else {
                        BaseCourseR.layout.purchased_course_item_practice_module_inactive
                    }
                }
                is LessonItemViewType -> BaseCourseR.layout.purchased_course_lessons_item
                is WhyCalveDexTitle -> return WhyCalveDexViewHolder.getLayoutRes()
                is CalveDexHeading -> return CalveDexHeadingViewHolder.layoutId
                is SkillBookNow -> return SkillBookNowViewHolder.getLayoutId()
                is ExploreProfessionalSkillsCTA -> return ExploreSkillViewHolder.layoutId
                is TBSelectProfessionalSkillsData -> return ProfessionalSkillsParentViewHolder.layoutRes
                is ReferralCardResponse -> ReferralR.layout.referral_card_layout
                is ScholarshipTest -> SelectR.layout.tb_select_scholarship_test_parent
                is TbSelectScholarshipTestHeading -> SelectR.layout.tb_select_scholarship_test_heading
                is PagingData<*>, is LessonsModel.Data, is GenericModel<*> -> return HorizontalListViewHolder.getLayoutId()
                is SectionLabelName -> return LiveDashboardViewHolder.getLayoutId()
                is InstalmentDetails -> SelectR.layout.select_emi_pending_item
                is PeltedorData -> return PeltedorViewHolder.layoutRes
                is ReferredUser -> return ReferralCouponViewHolder.layoutRes
                is SectionLabelName -> return LiveDashboardViewHolder.getLayoutId()
                is String -> return CategoryTitleViewHolder.getLayoutRes()
                is TargetSuperGroup -> return SuperGroupLoopingViewHolder.getLayout()
                is ClassesList -> return CustomGroupsViewHolder.getLayoutRes()
                is CalveDexTopRecruitersInfo -> return TopRecruitersViewHolder.layoutRes
                is CourseFaqItem -> return CourseFaqViewHolder.getLayoutId()
                is TalvaRenOverviewTitle -> return TalvaRenOverviewTitleViewHolder.getLayoutRes()
                is SkillLandingScreenTitle -> return BannerPaddingHolder.factory.layoutId
                is CourseStudentReviews -> return StudentsReviewsViewHolder.getLayoutRes()
                is SupportImageItem -> return ImageSupportViewHolder.getLayoutRes()
                // The NPS dashboard card uses view type 0
                is NPSDashboardUIState -> layout
                is NewProgramCardList -> return ProgramCardViewHolder.layoutRes
                is InstructorAndSolnoDorList -> return InstructorViewHolder.getLayoutId()
                else -> layout
            }
        } else {
            0
        }
        // Returns the Int produced by a non-returning branch above, or the 0 from the
        // negative-position case.
        return item!!

    }

    /**
     * Binds in two passes. The first when chooses by holder class and covers rows whose holders
     * come from companion create or factory methods. The second when chooses by item class and
     * covers the purchased-course module rows and horizontal lists, whose holders the first when
     * does not list. Every cast assumes the holder was created for the view type getItemViewType
     * computed from this same item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is ProgramCardContainerHolder -> {
                // Each cast in this pass matches the item class that getItemViewType mapped to
                // this holder's layout. A mismatch between those two methods shows up here as a
                // ClassCastException.
                holder.bindProgram(item as ProgramCardContainer)
            }
            is UniqueFeatureHeadingViewHolder -> {
                // This holder, CalveDexHeadingViewHolder and SkillBookNowViewHolder are given the
                // item without a cast.
                holder.bind(item, isSelectMode)
            }
            is CalveDexHeadingViewHolder -> {
                holder.bind(item, isSelectMode)
            }
            is WhyCalveDexViewHolder -> {
                holder.bind(item as WhyCalveDexTitle, isSelectMode)
            }
            is SkillBookNowViewHolder -> {
                holder.bind(item, isSelectMode)
            }
            is UniqueFeatureViewHolder -> {
                holder.bind(item as TBSelectUniqueFeaturesData, isSelectMode)
            }
            is PopularCoursesTbSelectViewHolder -> {
                holder.bind(item as PopularCourse)
            }
            is SuggestedCourseViewHolder -> {
                holder.bindSuggestedCourse(item as Course)
            }
            is ProgramViewHolder -> {
                holder.bind(item as Program, isSelectMode)
            }
            is LiveSectionTitleViewHolder -> {
                // The screen label here is the fixed string "SelectPage", not fromScreen.
                holder.bind(item as LiveSectionTitleView, "SelectPage")
            }
            is CourseCategoryViewHolder -> {
                holder.bind(item as CourseCategoryData, isSelectMode)
            }
            is LiveCoachingViewHolder2 -> {
                holder.bind(item as LiveCoachingCardData)
            }
            is AllSuggestedCoursesViewHolder -> {
                // Binds from isSelectMode alone. Nothing is read from the ViewAllSuggestedCourses
                // item.
                holder.bind(isSelectMode)
            }
            is CategoryTitleViewHolder -> if (item is TBSelectCourseCategoryTitle) holder.bind(
                item
            )
            else holder.bindTitle(item as String)
            is DailyScheduleViewHolder -> {
                holder.bind(item as DailyScheduleDateResponse)
            }
            is ClassNameViewHolder -> {
                holder.bind(item as DailyScheduleClassNameItem)
            }
            is ViewMoreItemViewHolder -> {
                holder.bind(item as DailyScheduleViewMoreItem)
            }
            is ClassDividerViewHolder -> {
                holder.bind(item as DailyScheduleDividerItem)
            }
            is EmptyStateViewHolder -> {
                // Takes no item at all; fragmentManager and viewModel were already given to it at
                // creation.
                holder.bind()
            }
            is ProfessionalSkillsParentViewHolder -> {
                holder.bind(item as TBSelectProfessionalSkillsData)
            }
            is ExploreSkillViewHolder -> {
                holder.bind(item as ExploreProfessionalSkillsCTA)
            }
            is ReferralCardViewHolder -> {
                holder.bind(item as ReferralCardResponse)
            }
            is ScholarshipTestListViewHolder -> {
                holder.bind(item as ScholarshipTest)
            }
            is SelectScholarshipHeadingViewHolder -> {
                holder.bind(item as TbSelectScholarshipTestHeading)
            }
            is LiveDashboardViewHolder -> {
                holder.bind(item as SectionLabelName)
            }
            is EmiPendingViewHolder -> {
                // Receives the instalment details together with both viewModel and
                // emiAccessSharedViewModel.
                holder.bind(item as InstalmentDetails, viewModel, emiAccessSharedViewModel)
            }
            is PeltedorViewHolder -> {
                // The PeltedorData item is not passed; the holder is bound to peltedorViewModel
                // instead.
                holder.bindStories(peltedorViewModel, isSelectMode)
            }
            is LiveDashboardViewHolder -> {
                holder.bind(item as SectionLabelName)
            }
            is ReferralCouponViewHolder -> {
                holder.bind(item as ReferredUser)
            }
            is SuperGroupLoopingViewHolder -> {
                // The click callback receives two values from the holder. It forwards them,
                // together with the TargetSuperGroup bound here, to
                // viewModel.onTargetSuperGroupClick.
                holder.bind(item as TargetSuperGroup) { first, second ->
                    viewModel.onTargetSuperGroupClick(item, first, second)
                }
            }
            is CustomGroupsViewHolder -> {
                // If the item is not a ClassesList, nothing is bound and a recycled holder keeps
                // what it showed before. The cast requires classesList to be an ArrayList at
                // runtime.
                if (item is ClassesList) holder.bind(
                    item.classesList as ArrayList<Classe>,
                    isSelectMode
                )
            }
            is TopRecruitersViewHolder -> {
                holder.bind(item as CalveDexTopRecruitersInfo)
            }
            is CourseFaqViewHolder -> {
                holder.bind(item as CourseFaqItem)
            }
            is TalvaRenOverviewTitleViewHolder -> {
                holder.bind(item as TalvaRenOverviewTitle)
            }
            is BannerPaddingHolder -> {
                holder.bind(item as SkillLandingScreenTitle)
            }
            is StudentsReviewsViewHolder -> {
                // As with custom groups, a non-CourseStudentReviews item leaves the holder
                // unbound. The reviews list must be an ArrayList at runtime for the cast to
                // succeed.
                if (item is CourseStudentReviews) holder.bindReviews(
                    item.reviews as ArrayList<Any>,
                    isSelectMode
                )
            }
            is ImageSupportViewHolder -> {
                holder.bind(item as SupportImageItem)
            }
            is NpsDashboardViewHolder -> {
                // Gets the page view model along with the NPS state.
                holder.bind(item as NPSDashboardUIState, viewModel)
            }
            is ProgramCardViewHolder -> {
                // Receives fromScreen at bind time, whereas most other holders take it at
                // creation.
                holder.bindProgram(item as NewProgramCardList, isSelectMode, fromScreen)
            }
            is InstructorViewHolder -> {
                // The screen label passed here is a fixed string rather than fromScreen.
                holder.bind(
                    item as InstructorAndSolnoDorList,
                    "skill_landing_page"
                )
            }
        }
        // Second pass, by item class. Module items are bound with viewModel. The active live
        // class, doubt class and video lesson holders also receive actionHandler, which may be
        // null.
        when (item) {
            is NotesItemViewType -> {
                (holder as NotesViewHolder).bind(viewModel, item)
            }
            is QuizItemViewType -> {
                // This isActive check mirrors the one in getItemViewType. If the two disagreed,
                // the holder cast would throw ClassCastException.
                if (item.isActive) {
                    (holder as QuizItemViewHolder).bind(viewModel, item)
                } else {
                    (holder as QuizItemViewHolder2).bind(viewModel, item)
                }
            }
            is TestItemViewType -> {
                // Active tests map to TestItemSimpleViewHolder, so the active branch casts to that
                // class and not to TestItemViewHolder.
                if (item.isActive) {
                    (holder as TestItemSimpleViewHolder).bind(viewModel, item)
                } else {
                    (holder as TestItemViewHolder).bind(viewModel, item)
                }
            }
            is LiveClassItemViewType -> {
                // Only the active live class holder receives actionHandler; the selectable
                // inactive holder gets viewModel and the item only.
                if (item.isActive) {
                    (holder as LiveClassViewHolder3).bind(viewModel, item, actionHandler)
                } else {
                    (holder as SelectableLiveClassViewHolder).bind(viewModel, item)
                }
            }
            is DoubtClassItemViewType -> {
                // The inactive doubt class holder is bound through bindData, matching the method
                // name that holder exposes.
                if (item.isActive) {
                    (holder as DoubtClassViewHolder3).bind(viewModel, item, actionHandler)
                } else {
                    (holder as DoubtClassViewHolder2).bindData(viewModel, item)
                }
            }
            is VideoLessonItemViewType -> {
                if (item.isActive) {
                    (holder as VideoLessonViewHolder).bind(viewModel, item, actionHandler)
                } else {
                    (holder as VideoLessonItemViewHolder).bind(viewModel, item)
                }
            }
            is PracticeModuleItemViewType -> {
                if (item.isActive) {
                    (holder as PracticeModuleViewHolder2).bind(viewModel, item)
                } else {
                    (holder as PracticeModuleInactiveViewHolder).bind(viewModel, item)
                }
            }
            is LessonItemViewType -> {
                (holder as LessonModuleViewHolder).bind(
                    viewModel, item, viewModel
                )
            }
            is PagingData<*>, is LessonsModel.Data, is GenericModel<*> -> {
                // The holder must have been created for HorizontalListViewHolder.getLayoutId(). This
                // cast also narrows holder for the two lines below.
                holder as HorizontalListViewHolder
                lastBoundHolder = holder
                // The second argument is true only for PagingData rows and false for
                // LessonsModel.Data and GenericModel rows.
                holder.bind(item, item is PagingData<*>, isSelectMode)
            }
            is SectionLabelName -> {
                (holder as LiveDashboardViewHolder).bind(item as SectionLabelName)
            }
        }

    }

    /**
     * Builds a holder for a view type, which is a layout resource id returned by getItemViewType.
     * Branches are tried top to bottom and the first equal id wins. A type that matches no branch
     * falls through to else and gets a ClassDividerViewHolder. Several branches compare against a
     * literal resource id while getItemViewType returns a holder's companion property, so the two
     * must hold the same value for the intended holder to be built.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // viewModel fills two parameter positions of this factory, and fragmentManager is
            // passed as well.
            ProgramCardContainerHolder.factory.layoutId -> ProgramCardContainerHolder.factory.create(
                inflater,
                parent,
                viewModel,
                viewModel,
                fragmentManager
            )
            UniqueFeatureViewHolder.layoutId -> {
                UniqueFeatureViewHolder.create(inflater, parent, fragmentManager)
            }
            SuggestedCourseViewHolder.layoutId -> {
                // fromScreen is fixed into the holder when it is created, and a recycled holder
                // keeps it.
                SuggestedCourseViewHolder.create(
                    inflater,
                    parent,
                    fragmentManager,
                    fromScreen
                )
            }
            ProgramViewHolder.getLayoutRes() -> {
                ProgramViewHolder.create(
                    inflater,
                    parent,
                    fromScreen
                )
            }
            AllSuggestedCoursesViewHolder.getLayoutRes() -> {
                AllSuggestedCoursesViewHolder.create(
                    inflater,
                    parent
                )
            }
            CourseCategoryViewHolder.layoutRes -> {
                CourseCategoryViewHolder.create(inflater, parent)
            }
            // TBSelectCourseCategoryTitle items and plain String items share this type.
            // onBindViewHolder calls bind for the former and bindTitle for the latter; any other
            // item class reaching it would fail the String cast.
            CategoryTitleViewHolder.getLayoutRes() -> {
                CategoryTitleViewHolder.create(inflater, parent)
            }
            LiveSectionTitleViewHolder.getLayoutId() -> {
                LiveSectionTitleViewHolder.create(inflater, parent)
            }
            CalveDexHeadingViewHolder.layoutId -> {
                CalveDexHeadingViewHolder.create(
                    inflater,
                    parent
                )
            }
            ExploreSkillViewHolder.layoutId -> {
                ExploreSkillViewHolder.create(inflater, parent)
            }
            ProfessionalSkillsParentViewHolder.layoutRes -> {
                ProfessionalSkillsParentViewHolder.create(
                    inflater,
                    parent,
                    fragmentManager, fromScreen
                )
            }
            UniqueFeatureHeadingViewHolder.getLayoutId() -> {
                UniqueFeatureHeadingViewHolder.create(inflater, parent)
            }
            PopularCoursesTbSelectViewHolder.getLayoutId() -> {
                PopularCoursesTbSelectViewHolder.create(
                    inflater,
                    parent,
                    fromScreen
                )
            }
            DailyScheduleViewHolder.layoutId -> {
                // DailyScheduleViewHolder, ViewMoreItemViewHolder and EmptyStateViewHolder each
                // receive both fragmentManager and viewModel at creation.
                DailyScheduleViewHolder.create(inflater, parent, fragmentManager, viewModel)
            }
            LiveCoachingViewHolder2.layoutRes -> {
                // Built through the holder's factory, while the match uses
                // LiveCoachingViewHolder2.layoutRes, the same property getItemViewType returns.
                LiveCoachingViewHolder2.factory.create(inflater, parent, viewModel)
            }
            ClassNameViewHolder.getLayoutId() -> {
                ClassNameViewHolder.create(inflater, parent)
            }
            ViewMoreItemViewHolder.layoutRes -> {
                ViewMoreItemViewHolder.create(inflater, parent, fragmentManager, viewModel)
            }
            ClassDividerViewHolder.getLayoutRes() -> {
                ClassDividerViewHolder.create(inflater, parent)
            }
            EmptyStateViewHolder.getLayoutId() -> {
                EmptyStateViewHolder.create(inflater, parent, fragmentManager, viewModel)
            }
            // From here to the lesson item branch, module holders are constructed directly around
            // a data binding inflated from the resource id that is also the view type.
            // attachToRoot is false because RecyclerView attaches the view itself.
            BaseCourseR.layout.purchased_course_item_notes -> {
                NotesViewHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        BaseCourseR.layout.purchased_course_item_notes,
                        parent,
                        false
                    )
                )
            }
            BaseCourseR.layout.purchased_course_item_quiz_active -> {
                QuizItemViewHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        BaseCourseR.layout.purchased_course_item_quiz_active,
                        parent,
                        false
                    )
                )
            }
            BaseCourseR.layout.purchased_course_item_quiz_inactive -> {
                QuizItemViewHolder2(
                    DataBindingUtil.inflate(
                        inflater,
                        BaseCourseR.layout.purchased_course_item_quiz_inactive,
                        parent,
                        false
                    )
                )
            }
            BaseCourseR.layout.purchased_course_item_test_active -> {
                TestItemSimpleViewHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        BaseCourseR.layout.purchased_course_item_test_active,
                        parent,
                        false
                    )
                )
            }
            BaseCourseR.layout.purchased_course_item_test_inactive -> {
                TestItemViewHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        BaseCourseR.layout.purchased_course_item_test_inactive,
                        parent,
                        false
                    )
                )
            }
            // This is the active live class holder; actionHandler is supplied at bind time, not
            // here.
            BaseCourseR.layout.purchased_course_item_live_course_active -> {
                LiveClassViewHolder3(
                    DataBindingUtil.inflate(
                        inflater,
                        BaseCourseR.layout.purchased_course_item_live_course_active,
                        parent,
                        false
                    )
                )
            }
            BaseCourseR.layout.purchased_course_item_live_course_inactive -> {
                SelectableLiveClassViewHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        BaseCourseR.layout.purchased_course_item_live_course_inactive,
                        parent,
                        false
                    )
                )
            }
            BaseCourseR.layout.purchased_course_item_doubt_class_active -> {
                DoubtClassViewHolder3(
                    DataBindingUtil.inflate(
                        inflater,
                        BaseCourseR.layout.purchased_course_item_doubt_class_active,
                        parent,
                        false
                    )
                )
            }
            BaseCourseR.layout.purchased_course_item_doubt_class_inactive -> {
                DoubtClassViewHolder2(
                    DataBindingUtil.inflate(
                        inflater,
                        BaseCourseR.layout.purchased_course_item_doubt_class_inactive,
                        parent,
                        false
                    )
                )
            }
            BaseCourseR.layout.purchased_course_item_video_lesson_active -> {
                VideoLessonViewHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        BaseCourseR.layout.purchased_course_item_video_lesson_active,
                        parent,
                        false
                    )
                )
            }
            BaseCourseR.layout.purchased_course_item_video_lesson_inactive -> {
                VideoLessonItemViewHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        BaseCourseR.layout.purchased_course_item_video_lesson_inactive,
                        parent,
                        false
                    )
                )
            }
            BaseCourseR.layout.purchased_course_item_practice_module_active -> {
                PracticeModuleViewHolder2(
                    DataBindingUtil.inflate(
                        inflater,
                        BaseCourseR.layout.purchased_course_item_practice_module_active,
                        parent,
                        false
                    )
                )
            }
            BaseCourseR.layout.purchased_course_item_practice_module_inactive -> {
                PracticeModuleInactiveViewHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        BaseCourseR.layout.purchased_course_item_practice_module_inactive,
                        parent,
                        false
                    )
                )
            }
            ReferralR.layout.referral_card_layout -> {
                // Uses return instead of yielding a value, with the same result, and passes the
                // fixed string "select".
                return ReferralCardViewHolder.create(inflater, parent, "select")
            }
            BaseCourseR.layout.purchased_course_lessons_item -> {
                LessonModuleViewHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        BaseCourseR.layout.purchased_course_lessons_item,
                        parent,
                        false
                    )
                )
            }

            // Both scholarship branches match the literal ids that getItemViewType returns for
            // ScholarshipTest and TbSelectScholarshipTestHeading.
            SelectR.layout.tb_select_scholarship_test_parent -> {
                ScholarshipTestListViewHolder.create(inflater, parent)
            }
            SelectR.layout.tb_select_scholarship_test_heading -> {
                SelectScholarshipHeadingViewHolder.create(inflater, parent)
            }
            // Passes whatever category holds at this moment, which is null until setCategory is
            // called, along with context and lifecycle. A later setCategory call changes only what
            // rows created afterwards receive.
            HorizontalListViewHolder.getLayoutId() -> {
                HorizontalListViewHolder.create(
                    context,
                    inflater,
                    parent,
                    viewModel,
                    category,
                    lifecycle
                )
            }
            LiveDashboardViewHolder.getLayoutId() -> {
                LiveDashboardViewHolder.create(context, inflater, parent)
            }
            // Matches the literal id getItemViewType returns for InstalmentDetails. fromScreen is
            // given here, and the view models come at bind time.
            SelectR.layout.select_emi_pending_item -> {
                EmiPendingViewHolder.create(inflater, parent, fromScreen)
            }
            // Matches only when PeltedorViewHolder.layoutRes, which getItemViewType returns,
            // equals this resource id. Otherwise the row falls to the else branch.
            SelectR.layout.item_select_peltedor_layout -> {
                PeltedorViewHolder.create(inflater, parent)
            }
            // Matches only when ReferralCouponViewHolder.layoutRes, which getItemViewType returns,
            // equals this resource id.
            ReferralR.layout.referral_coupon_expires -> {
                ReferralCouponViewHolder.create(inflater, parent)
            }
            LiveDashboardViewHolder.getLayoutId() -> {
                LiveDashboardViewHolder.create(context, inflater, parent)
            }
            SuperGroupLoopingViewHolder.getLayout() -> {
                SuperGroupLoopingViewHolder.create(inflater, parent)
            }
            CustomGroupsViewHolder.getLayoutRes() -> {
                // Receives context and fromScreen at creation; the class list arrives later
                // through bind.
                CustomGroupsViewHolder.create(context, inflater, parent, fromScreen)
            }
            // Matches only when TopRecruitersViewHolder.layoutRes, which getItemViewType returns,
            // equals this resource id.
            SelectR.layout.top_recruiting_companies_layout -> {
                TopRecruitersViewHolder.create(inflater, parent)
            }
            CourseFaqViewHolder.getLayoutId() -> {
                val courseFaqViewHolder = CourseFaqViewHolder
                courseFaqViewHolder.create(inflater, parent)
            }
            TalvaRenOverviewTitleViewHolder.getLayoutRes() -> {
                TalvaRenOverviewTitleViewHolder.create(inflater, parent)
            }
            SkillBookNowViewHolder.getLayoutId() -> {
                SkillBookNowViewHolder.create(inflater, parent, fragmentManager)
            }
            // CategoryTitleViewHolder.getLayoutRes() is matched by an earlier branch. The first
            // matching branch of a when is the one taken.
            CategoryTitleViewHolder.getLayoutRes() -> {
                CategoryTitleViewHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        SelectR.layout.tb_select_course_category_title,
                        parent,
                        false
                    )
                )
            }
            WhyCalveDexViewHolder.getLayoutRes() -> {
                WhyCalveDexViewHolder.create(inflater, parent)
            }
            BannerPaddingHolder.factory.layoutId -> {
                BannerPaddingHolder.factory.create(inflater, parent)
            }
            StudentsReviewsViewHolder.getLayoutRes() -> {
                // Receives the adapter's context and fromScreen; the reviews and isSelectMode
                // arrive later through bindReviews.
                StudentsReviewsViewHolder.create(context, inflater, parent, fromScreen)
            }
            ImageSupportViewHolder.getLayoutRes() -> {
                ImageSupportViewHolder.create(inflater, parent)
            }
            // View type 0 is the NPS dashboard card
            0 -> {
                // Inflated with parent.context rather than the adapter's context field.
                NpsDashboardViewHolder.create(parent.context, inflater, parent)
            }
            ProgramCardViewHolder.layoutRes -> {
                ProgramCardViewHolder.create(inflater, parent, fromScreen)
            }
            InstructorViewHolder.getLayoutId() -> {
                InstructorViewHolder.create(inflater, parent)
            }
            else -> {
                // Fallback for any unmatched view type. This includes an id whose branch above
                // compares a constant different from the one getItemViewType returned.
                ClassDividerViewHolder.create(inflater, parent)

            }
        }!!
    }

    companion object {}

    private var category: MCSuperGroup? = null
    /**
     * Stores the category passed to HorizontalListViewHolder.create. Only horizontal list rows
     * created after this call receive it.
     */
    fun setCategory(category: MCSuperGroup) {
        this.category = category
    }

    /**
     * Lets ListAdapter diff and dispatch the new list, then records the same list object in items.
     * ListAdapter ignores a resubmission of the same instance, but items is still reassigned.
     * Because the cast does not copy, later changes to the caller's list are visible through
     * items.
     */
    override fun submitList(list: List<Any>?) {
        super.submitList(list)

        items = list as MutableList<Any>?
    }

}
