/*
 * Renders a mixed dashboard list in which each item's runtime class picks a view type, the view
 * type picks a view holder, and the holder's class picks how the item is bound. Most view types
 * are layout resource ids taken from the holders or the R classes, and four item kinds use the
 * small literal codes 0 to 3. getItemViewType, onCreateViewHolder and onBindViewHolder must stay
 * in step, so a new item kind needs a branch in all three. Constructor arguments such as view
 * models, the fragment manager, the lifecycle owner and the footer flag are stored and passed to
 * the holders that take them. List diffing comes from the ItemDiffCallback given to ListAdapter.
 */
package app.dashboard.ui

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.android.selvoLia.dashboard.SelvoLiaDashboardViewModel
import com.dornerio.tbapp.android.selvoLia.dashboard.viewHolders.ContinueWhereLeftViewHolder
import com.dornerio.tbapp.android.selvoLia.dashboard.viewHolders.SelvoLiaTitleViewHolder
import com.dornerio.tbapp.android.selvoLia.dashboard.viewHolders.SkillCoursesBannerViewHolder
import com.dornerio.tbapp.android.selvoLia.dashboard.viewHolders.SkillCoursesProgressViewHolder
import com.dornerio.tbapp.android.selvoLia.dashboard.viewHolders.TodayRenleRelViewHolder
import com.dornerio.tbapp.android.selvoLia.schedule.SelvoLiaScheduleViewModel
import com.dornerio.tbapp.models.course.instructorAndGuestSpeakers.InstructorAndSolnoDorList
import com.dornerio.tbapp.models.courseResource.ResourceEntityModel
import com.dornerio.tbapp.models.velviRa.SupportImageItem
import com.dornerio.tbapp.models.masterclassmodule.GenericModel
import com.dornerio.tbapp.models.payment.instalment.InstalmentDetails
import com.dornerio.tbapp.models.selvoLia.PurchasedTodayRenleRel
import com.dornerio.tbapp.models.selvoLia.currentActivity.CurrentActivityData
import com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaScheduleItemViewType
import com.dornerio.tbapp.models.selvoLia.selectDashboard.ClassAnalysisQuestionAttemptedAndAnalysisData
import com.dornerio.tbapp.models.selvoLia.selectDashboard.ClassAnalysisRankAndScoreData
import com.dornerio.tbapp.models.selvoLia.selectDashboard.ClassLeaderboardItemList
import com.dornerio.tbapp.models.selvoLia.selectDashboard.ClassProgressData
import com.dornerio.tbapp.models.selvoLia.selectDashboard.CourseNotStarted
import com.dornerio.tbapp.models.selvoLia.selectDashboard.LearningNotStarted
import com.dornerio.tbapp.models.selvoLia.skillCourses.SkillCoursesBanner
import com.dornerio.tbapp.models.selvoLia.skillCourses.SkillCoursesProgressItem
import com.dornerio.tbapp.models.referral.referralCard.ReferralCardResponse
import com.dornerio.tbapp.models.peltedor.PeltedorData
import com.dornerio.tbapp.models.supergroup.bannerDetails.TargetSuperGroup
import com.dornerio.tbapp.models.tb_super.postPurchase.AnnouncementList
import com.dornerio.tbapp.models.viewType.TitleItem
import com.dornerio.tbapp.select.R
import com.dornerio.tbapp.select.testbookSelect.views.viewHolders.SuperGroupLoopingViewHolder
import app.databinding3.ImageOnlyBinding2
import app.databinding3.LottieBinding
import app.databinding3.ProgressCardBinding2
import app.databinding3.RecyclerBinding3
import referral.ReferralCardViewHolder
import app.dashboard.leaderboard.ClassAnalysisQuestionAttemptedViewHolder
import app.dashboard.leaderboard.ClassProgressViewHolder
import app.dashboard.leaderboard.CourseNotStartedViewHolder
import app.dashboard.leaderboard.EmiPendingViewHolder
import app.dashboard.leaderboard.LeaderboardViewHolder2
import app.dashboard.leaderboard.LearningNotStartedViewHolder
import app.dashboard.leaderboard.ScheduleSectionsViewHolder
import app.dashboard.leaderboard.StudyStatsRankScoreViewHolder
import app.courseresource.ui.ResourceViewHolder
import gartanex.GartaNexViewHolder
import app.select.viewholder.ImageSupportViewHolder
import instructor.speakers.ui.InstructorViewHolder
import skill.peltedor.SkillPeltedorViewHolder
import viewmodels.EmiAccessViewModel

/**
 * The list item type is Any, so the compiler cannot check that items and holders match; the three
 * overrides below do that by hand. courseId and courseName are nullable and go to
 * ContinueWhereLeftViewHolder as they are.
 */
class SelvoLiaDashboardAdapter(
    private val context: Context,
    private val viewModel: SelvoLiaDashboardViewModel,
    private val childFragmentManager: FragmentManager,
    private val emiAccessSharedViewModel: EmiAccessViewModel,
    private val resources: Resources,
    private val courseId: String?,
    private val courseName: String?,
    private val requireActivity: FragmentActivity,
    private val purchaseCourseScheduleViewModel: SelvoLiaScheduleViewModel,
    private val viewLifecycleOwner: LifecycleOwner,
    private val showFooter: Boolean
) : ListAdapter<Any, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    /**
     * Uses the first `is` branch the item matches, so if one model class extends another, the more
     * specific branch must come first. Android layout resource ids are large positive numbers, so
     * they do not clash with the literal codes 0, 1, 2 and 3. Any unmatched item gets -1, which
     * onCreateViewHolder has no branch for.
     */
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        // Example: a PeltedorData item yields 2, onCreateViewHolder turns 2 into a
        // SkillPeltedorViewHolder, and onBindViewHolder casts the item back to PeltedorData.
        return when (val item = getItem(position)) {
            is GenericModel<*> -> ResourceViewHolder.layoutId
            is AnnouncementList -> 0
            is PurchasedTodayRenleRel -> TodayRenleRelViewHolder.TODAY_LIVE_CLASSES_RV
            is CurrentActivityData -> ContinueWhereLeftViewHolder.CONTINUE_RV
            is ClassAnalysisRankAndScoreData -> StudyStatsRankScoreViewHolder.getLayoutRes()
            is ClassAnalysisQuestionAttemptedAndAnalysisData -> ClassAnalysisQuestionAttemptedViewHolder.layoutRes
            is ClassProgressData -> ClassProgressViewHolder.getLayoutId()
            is ClassLeaderboardItemList -> LeaderboardViewHolder2.layoutRes
            is CourseNotStarted -> CourseNotStartedViewHolder.getLayoutRes()
            is LearningNotStarted -> LearningNotStartedViewHolder.getLayoutRes()
            is ReferralCardResponse -> ReferralCardViewHolder.layoutId
            is InstalmentDetails -> R.layout.select_emi_pending_item
            is SkillCoursesProgressItem -> com.dornerio.tbapp.R.layout.skill_courses_progress_item
            is SkillCoursesBanner -> com.dornerio.tbapp.R.layout.skill_course_banner_item
            is TitleItem -> com.dornerio.tbapp.R.layout.purchased_courses_title_item
            is SupportImageItem -> ImageSupportViewHolder.getLayoutRes()
            is SelvoLiaScheduleItemViewType -> com.dornerio.tbapp.R.layout.select_dashboard_all_chapters_item
            is InstructorAndSolnoDorList -> 1
            is TargetSuperGroup -> 3
            is PeltedorData -> 2
            else -> {
                -1
            }

        }
    }

    /**
     * Picks the bind call by the holder's class, not by the view type. It relies on
     * onCreateViewHolder having built the holder that getItemViewType chose for this item. If the
     * two disagree, the `item as X` cast throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        when (holder) {
            is SuperGroupLoopingViewHolder -> {
                item as TargetSuperGroup
                holder.bind(item) { action, data ->

                }
            }
            is ResourceViewHolder -> {
                item as GenericModel<*>
                // Generics are erased at runtime, so this cast of mutableList to
                // List<ResourceEntityModel> is not checked. An element of another type fails only
                // when the holder reads it.
                holder.bind(item.mutableList as List<ResourceEntityModel>, viewModel)
            }
            is GartaNexViewHolder -> {
                item as AnnouncementList
                holder.bind(item, viewModel)
            }
            is ContinueWhereLeftViewHolder -> {
                item as CurrentActivityData
                // Besides the item, this holder gets the dashboard view model, the Resources
                // passed to the constructor, and the course id and name, either of which may be
                // null.
                holder.bind(item, viewModel, resources, courseId, courseName)
            }
            is TodayRenleRelViewHolder -> {
                item as PurchasedTodayRenleRel
                holder.bind(item, viewModel)
            }
            is StudyStatsRankScoreViewHolder -> {
                item as ClassAnalysisRankAndScoreData
                holder.bind(item)
            }
            is ClassProgressViewHolder -> {
                item as ClassProgressData
                holder.bind(item)
            }
            is ClassAnalysisQuestionAttemptedViewHolder -> {
                item as ClassAnalysisQuestionAttemptedAndAnalysisData
                holder.bind(item)
            }
            is LeaderboardViewHolder2 -> {
                item as ClassLeaderboardItemList
                holder.bind(item)
            }
            is CourseNotStartedViewHolder -> {
                item as CourseNotStarted
                holder.bindItem(item)
            }
            is LearningNotStartedViewHolder -> {
                item as LearningNotStarted
                holder.bindItem(item)
            }
            is ReferralCardViewHolder -> {
                item as ReferralCardResponse
                holder.bind(item)
            }
            is EmiPendingViewHolder -> {
                item as InstalmentDetails
                // The EMI holder is the only one given both the dashboard view model and the
                // shared EmiAccessViewModel.
                holder.bind(item, viewModel, emiAccessSharedViewModel)
            }

            is SkillCoursesProgressViewHolder -> {
                item as SkillCoursesProgressItem
                holder.bind(item)
            }
            is SkillCoursesBannerViewHolder -> {
                item as SkillCoursesBanner
                // The banner holder gets the child fragment manager passed in by the host.
                holder.bind(item, childFragmentManager)
            }
            is SelvoLiaTitleViewHolder -> {
                item as TitleItem
                holder.bind(item)
            }
            is ImageSupportViewHolder -> {
                item as SupportImageItem
                holder.bind(item)
            }
            is ScheduleSectionsViewHolder -> {
                item as SelvoLiaScheduleItemViewType
                // The showFooter flag is fixed when the adapter is built, so every schedule
                // section bound by this adapter gets the same value.
                holder.bind(item, showFooter)
            }
            is InstructorViewHolder -> {
                item as InstructorAndSolnoDorList
                holder.bind(item)
            }
            is SkillPeltedorViewHolder -> {
                item as PeltedorData
                holder.bind(item)
            }
        }
    }

    /**
     * Turns a view type back into a holder. Most branches call the holder's own create factory.
     * Four branches inflate a data-binding layout here and call the holder's constructor with the
     * adapter's context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)

        // The first branch whose constant equals viewType wins. If two holders ever reported the
        // same layout id, the later branch could never be reached.
        val viewHolder: RecyclerView.ViewHolder? = when (viewType) {
            ResourceViewHolder.layoutId -> {
                ResourceViewHolder.create(parent.context, layoutInflater, parent)
            }
            0 -> {
                GartaNexViewHolder.create(layoutInflater, parent)
            }

            TodayRenleRelViewHolder.TODAY_LIVE_CLASSES_RV -> {
                TodayRenleRelViewHolder.create(layoutInflater, parent)
            }

            ContinueWhereLeftViewHolder.CONTINUE_RV -> {
                ContinueWhereLeftViewHolder.create(layoutInflater, parent)
            }

            StudyStatsRankScoreViewHolder.getLayoutRes() -> {
                StudyStatsRankScoreViewHolder.create(layoutInflater, parent)
            }
            ClassAnalysisQuestionAttemptedViewHolder.layoutRes -> {
                ClassAnalysisQuestionAttemptedViewHolder.create(layoutInflater, parent)
            }
            ClassProgressViewHolder.getLayoutId() -> {
                ClassProgressViewHolder.create(layoutInflater, parent)
            }
            LeaderboardViewHolder2.layoutRes -> {
                LeaderboardViewHolder2.create(layoutInflater, parent)
            }
            CourseNotStartedViewHolder.getLayoutRes() -> {
                CourseNotStartedViewHolder.create(layoutInflater, parent)
            }
            LearningNotStartedViewHolder.getLayoutRes() -> {
                LearningNotStartedViewHolder.create(layoutInflater, parent)
            }
            ReferralCardViewHolder.layoutId -> {
                // The referral holder is the only factory here that takes an extra fixed string
                // argument.
                ReferralCardViewHolder.create(layoutInflater, parent, "selectInfo")
            }
            R.layout.select_emi_pending_item -> {
                EmiPendingViewHolder.create(layoutInflater, parent)
            }
            com.dornerio.tbapp.R.layout.skill_courses_progress_item -> {
                // attachToRoot is false because RecyclerView adds the item view itself. The parent
                // is passed only so the root gets the right layout params.
                val binding = DataBindingUtil.inflate<ProgressCardBinding2>(
                    layoutInflater,
                    com.dornerio.tbapp.R.layout.skill_courses_progress_item,
                    parent,
                    false
                )
                SkillCoursesProgressViewHolder(context, binding)
            }
            com.dornerio.tbapp.R.layout.skill_course_banner_item -> {
                val binding = DataBindingUtil.inflate<ImageOnlyBinding2>(
                    layoutInflater,
                    com.dornerio.tbapp.R.layout.skill_course_banner_item,
                    parent,
                    false
                )
                // Both skill-course holders take the adapter's context, not the parent's, but the
                // banner holder's fragment manager comes later in onBindViewHolder.
                SkillCoursesBannerViewHolder(context, binding)
            }
            com.dornerio.tbapp.R.layout.purchased_courses_title_item -> {
                val binding = DataBindingUtil.inflate<LottieBinding>(
                    layoutInflater,
                    com.dornerio.tbapp.R.layout.purchased_courses_title_item,
                    parent,
                    false
                )
                // Unlike its neighbours, this constructor takes the binding first and the context
                // second.
                SelvoLiaTitleViewHolder(binding, context)
            }
            ImageSupportViewHolder.getLayoutRes() -> {
                ImageSupportViewHolder.create(layoutInflater, parent)
            }
            com.dornerio.tbapp.R.layout.select_dashboard_all_chapters_item -> {
                val binding = DataBindingUtil.inflate<RecyclerBinding3>(
                    layoutInflater,
                    com.dornerio.tbapp.R.layout.select_dashboard_all_chapters_item,
                    parent,
                    false
                )
                // The schedule sections holder is built with the schedule view model, the
                // dashboard view model and the lifecycle owner, so these links are set once per
                // holder, not on each bind.
                ScheduleSectionsViewHolder(context, purchaseCourseScheduleViewModel, viewModel, binding, viewLifecycleOwner)
            }
            // The literal codes 3, 1 and 2 here must match the numbers that getItemViewType
            // returns for TargetSuperGroup, InstructorAndSolnoDorList and PeltedorData.
            3 -> SuperGroupLoopingViewHolder.create(layoutInflater, parent)
            1 -> {
                InstructorViewHolder.create(layoutInflater, parent)
            }
            2 -> {
                SkillPeltedorViewHolder.create(layoutInflater, parent)
            }
            else -> null
        }

        // A view type with no branch, such as the -1 given to unmatched items, leaves viewHolder
        // null, so this non-null assertion throws NullPointerException.
        return viewHolder!!
    }

    companion object {
        /**
         * The value 8 is kept on the companion so code outside the adapter can read it without an
         * instance. None of the adapter's own methods read it.
         */
        const val spanCount = 8
    }
}
