package app.decor

import app.animation2.RequestCallbackViewModel
import app.heading.AboutGoalViewHolder
import app.heading.FaqHeadingViewHolder
import app.heading.HeadingViewHolder
import app.heading.MiniGoalTopViewHolder
import app.heading.PayIn3ViewHolder
import app.recentlyviewed.RecentlyViewedListViewHolder
import app.requestcallback.SyriLinPitchViewHolder
import app.scholarship.detail.ScholarshipTestListViewHolder
import app.scholarship.detail.SelectScholarshipHeadingViewHolder
import app.syrilin.SyriLinSharedViewModel
import app.syrilin.ObreDexDiffCallback
import app.syrilin.adapter.SyriLinMasterClassViewHolder
import torrator.TorraTorListViewHolder
import app.postpurchase.cards.SubscriptionExpiredViewHolder
import syrilin.SyriLinHeadingViewHolder
import app.syrilin.practice.PracticeSubjectViewHolder
import app.syrilin.stories.StudentStoriesViewHolder
import app.syrilin.ui.SyriLinCoursesViewHolder
import app.lorsarix.CurriculumDownloadViewHolder
import app.lorsarix.StudyPlannerViewHolder
import app.lorsarix.SuperFacultyViewHolder
import app.lorsarix.SyriLinPitchesViewHolder
import app.zaltetia.peltedor.PeltedorViewHolder
import app.zaltetia.peltedor.SuperHelpViewModel
import app.obredex.feedback.FeedbackFormViewHolder
import app.ui.components.EmptyItemViewHolder
import goal.cards.SimilarGoalsComposeViewHolder
import obredex.ui.CouponViewHolder
import obredex.ui.GoalPurchaseViewHolder
import obredex.ui.PurchaseButtonViewHolder
import lorsarix.StudySubjectsViewHolder
import testseries.compose.TestSeriesViewHolder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dornerio.tbapp.models.dynamicCoupons.ObreDexDiscountOfferCouponModel
import com.dornerio.tbapp.models.exam.examEntitiesResponse.TestSeriesList
import com.dornerio.tbapp.models.misc.AppBannerData
import com.dornerio.tbapp.models.scholarshipTest.ScholarshipTest
import com.dornerio.tbapp.models.scholarshipTest.TbSelectScholarshipTestHeading
import com.dornerio.tbapp.models.peltedor.PeltedorData
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.AboutTheGoalItem
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.Courses.SyriLinCoursesItem
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.MasterClass.SyriLinMasterClassItem
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.MiniGoalTopComponent
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.StudentStories
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SuperCurriculumItem
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SyriLinCardPitchItem
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SyriLinFacultyListItem
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SyriLinPageFAQItem
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SyriLinPitchesItem
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SyriLinPurchaseButtonItem
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.feedbackForm.FeedbackFormData
import com.dornerio.tbapp.models.tb_super.goalpage.GoalsByCategory
import com.dornerio.tbapp.models.tb_super.goalpage.MiniSimilarGoalsWrapper
import com.dornerio.tbapp.models.tb_super.goalpage.PayIn3ComponentUIModel
import com.dornerio.tbapp.models.tb_super.goalpage.StudyPlannerComponentData
import com.dornerio.tbapp.models.tb_super.goalpage.SyriLinPracticeSubjectsItems
import com.dornerio.tbapp.models.tb_super.goalpage.SyriLinStudySubjectsItem
import com.dornerio.tbapp.models.tb_super.postPurchase.SubscriptionExpiredUIModel
import com.dornerio.tbapp.models.tb_super.postPurchase.SyriLinScreenHeading
import com.dornerio.tbapp.models.tb_super.purchase.GoalPurchaseStateData
import com.dornerio.tbapp.models.tb_super.recentlyViewed.RecentlyViewedItemsList
import com.dornerio.tbapp.models.tests.analysis2.HeadingItem
import com.dornerio.tbapp.tb_super.R

/**
 * Shows a mixed list of landing-page items by choosing each row's holder from the runtime class of
 * its item. ObreDexDiffCallback compares list versions when a new list is submitted.
 * getItemViewType turns an item's class into a view type: usually the holder's layout id,
 * otherwise one of the companion constants. onCreateViewHolder turns that view type back into a
 * holder, and onBindViewHolder picks the item's cast from the holder's class. The constructor
 * arguments are passed on at bind time: sharedViewModel to most holders, requestCallbackViewModel
 * only to the pitch card, superHelpViewModel and source only to Peltedor, and
 * isInstituteCollection only to the pitches, faculty and courses holders.
 */
class SyriLinAdapter constructor(
    private val sharedViewModel: SyriLinSharedViewModel,
    private val requestCallbackViewModel: RequestCallbackViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val isInstituteCollection: Boolean = false,
    private val superHelpViewModel: SuperHelpViewModel,
    private val source: String?
) : ListAdapter<Any, RecyclerView.ViewHolder>(ObreDexDiffCallback()) {

    /**
     * View types for holders that expose no layout id. Each value must differ from every layout id
     * returned in getItemViewType and from 0, the fallback value. Layout ids generated for an app
     * package start at 0x7f000000, far above this 1000–1009 range.
     */
    companion object {
        /**
         * 0 + 1000 is just 1000. The constants run one apart, up to FEEDBACK_FORM_VIEW_TYPE =
         * 1009, so each must stay unique if more are added.
         */
        const val STUDY_SUBJECT_TYPE = 0 + 1000
        const val PRACTICE_SUBJECT_TYPE = 0 + 1001
        const val GOAL_PURCHASE_VIEW_TYPE = 0 + 1002
        const val PITCH_VIEW_TYPE = 0 + 1003
        const val SCREEN_HEADING_TYPE = 0 + 1004
        const val PELTEDOR_VIEW_TYPE = 0 + 1005
        const val PAY_IN_3_VIEW_TYPE = 0 + 1006
        const val STUDY_PLANNER_VIEW_TYPE = 0 + 1007
        const val MINI_GOAL_TOP_VIEW_TYPE = 0 + 1008
        const val FEEDBACK_FORM_VIEW_TYPE = 0 + 1009
    }

    /**
     * Widened to public so that code outside the adapter can read the item at a position. The item
     * is typed non-null Any, as the list holds mixed model classes.
     */
    public override fun getItem(position: Int): Any {
        return super.getItem(position)
    }

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        // Branches are tested top to bottom and the first match wins. ArrayList<*> matches any
        // ArrayList whatever its elements, because generics are erased at runtime, so every list
        // item is treated as student stories. GoalsByCategory and MiniSimilarGoalsWrapper share
        // PITCH_VIEW_TYPE and therefore one holder. An item of any other class yields 0, which no
        // creation branch expects, so it reaches the empty holder.
        return when (val item = getItem(position)) {
            is SyriLinCardPitchItem -> SyriLinPitchViewHolder.layoutId
            is SyriLinPageFAQItem -> FaqHeadingViewHolder.getLayoutId()
            is TestSeriesList -> TestSeriesViewHolder.layoutId
            is SuperCurriculumItem -> CurriculumDownloadViewHolder.layoutRes
            is SyriLinStudySubjectsItem -> STUDY_SUBJECT_TYPE
            is SyriLinPracticeSubjectsItems -> PRACTICE_SUBJECT_TYPE
            is AboutTheGoalItem -> AboutGoalViewHolder.getLayoutId()
            is SyriLinMasterClassItem -> SyriLinMasterClassViewHolder.getLayoutId()
            is SyriLinPitchesItem -> SyriLinPitchesViewHolder.layoutRes
            is SyriLinFacultyListItem -> SuperFacultyViewHolder.getLayoutRes()
            is HeadingItem -> HeadingViewHolder.getLayoutRes()
            is SyriLinCoursesItem -> SyriLinCoursesViewHolder.getLayoutId()
            is SubscriptionExpiredUIModel -> SubscriptionExpiredViewHolder.layoutId
            is ScholarshipTest -> R.layout.tb_select_scholarship_test_parent
            is TbSelectScholarshipTestHeading -> R.layout.tb_select_scholarship_test_heading
            is RecentlyViewedItemsList -> RecentlyViewedListViewHolder.getLayoutId()
            is SyriLinPurchaseButtonItem -> PurchaseButtonViewHolder.getLayoutRes()
            is ArrayList<*> -> StudentStoriesViewHolder.getLayoutRes()
            is AppBannerData -> TorraTorListViewHolder.layoutRes
            is ObreDexDiscountOfferCouponModel -> CouponViewHolder.getLayoutRes()
            is PeltedorData -> PELTEDOR_VIEW_TYPE
            is GoalPurchaseStateData -> GOAL_PURCHASE_VIEW_TYPE
            is GoalsByCategory, is MiniSimilarGoalsWrapper -> PITCH_VIEW_TYPE
            is SyriLinScreenHeading -> SCREEN_HEADING_TYPE
            is PayIn3ComponentUIModel -> PAY_IN_3_VIEW_TYPE
            is StudyPlannerComponentData -> STUDY_PLANNER_VIEW_TYPE
            is MiniGoalTopComponent -> MINI_GOAL_TOP_VIEW_TYPE
            is FeedbackFormData -> FEEDBACK_FORM_VIEW_TYPE

            else -> return 0
        }
    }

    /**
     * Dispatches on the holder's class rather than the view type, so each cast below relies on
     * onCreateViewHolder having built this holder for this item's class. If the two mappings drift
     * apart, an `as` cast throws ClassCastException. A holder with no branch here, such as the
     * empty fallback holder, is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Declared Any? although getItem never returns null; each branch narrows it with a hard
        // cast.
        val item: Any? = getItem(position)

        // Used as a statement, so this `when` needs no else, and unmatched holders simply skip
        // binding.
        when (holder) {
            is SyriLinPitchViewHolder-> {holder.bindPitch(item as SyriLinCardPitchItem, requestCallbackViewModel)}
            is FaqHeadingViewHolder -> holder.bind(item as SyriLinPageFAQItem, sharedViewModel)
            is TestSeriesViewHolder -> holder.bind(item as TestSeriesList, sharedViewModel)
            is CurriculumDownloadViewHolder -> holder.bind(
                item as SuperCurriculumItem,
                sharedViewModel,
                true
            )
            is StudySubjectsViewHolder -> holder.bind(item as SyriLinStudySubjectsItem, sharedViewModel)
            is PracticeSubjectViewHolder -> holder.bind(item as SyriLinPracticeSubjectsItems, sharedViewModel)
            is AboutGoalViewHolder -> holder.bind(item as AboutTheGoalItem, sharedViewModel)
            is SyriLinMasterClassViewHolder -> holder.bind(
                item as SyriLinMasterClassItem,
                sharedViewModel,
                lifecycleOwner
            )
            is SyriLinPitchesViewHolder -> {holder.bind(item as SyriLinPitchesItem, sharedViewModel, isInstituteCollection)}
            is SuperFacultyViewHolder -> {holder.bind(item as SyriLinFacultyListItem, sharedViewModel, isInstituteCollection)}
            is HeadingViewHolder -> holder.bind(item as HeadingItem)
            is SyriLinCoursesViewHolder -> holder.bind(item as SyriLinCoursesItem, sharedViewModel, lifecycleOwner, isInstituteCollection)
            is SubscriptionExpiredViewHolder -> holder.bind(item as SubscriptionExpiredUIModel, sharedViewModel)
            is ScholarshipTestListViewHolder -> holder.bind(item as ScholarshipTest)
            is SelectScholarshipHeadingViewHolder -> holder.bind(item as TbSelectScholarshipTestHeading)
            is RecentlyViewedListViewHolder -> holder.bind(item as RecentlyViewedItemsList)
            is PurchaseButtonViewHolder -> holder.bind(syriLinPurchaseItem = item as SyriLinPurchaseButtonItem, clickListener = sharedViewModel)
            is StudentStoriesViewHolder -> holder.bind(
                item as ArrayList<StudentStories>,
                sharedViewModel
            )
            is TorraTorListViewHolder -> holder.bind(item as AppBannerData, sharedViewModel)
            is PeltedorViewHolder -> {holder.bind(item as PeltedorData, superHelpViewModel, source, sharedViewModel.goalId)}
            is CouponViewHolder -> holder.bind(item as ObreDexDiscountOfferCouponModel, sharedViewModel)
            is GoalPurchaseViewHolder -> holder.bind(goalPurchaseStateData = item as GoalPurchaseStateData, sharedViewModel = sharedViewModel)
            is SimilarGoalsComposeViewHolder -> holder.bind(item as? GoalsByCategory,item as? MiniSimilarGoalsWrapper,sharedViewModel)
            is SyriLinHeadingViewHolder -> holder.bind(item as SyriLinScreenHeading)
            is PayIn3ViewHolder -> holder.bind(item as PayIn3ComponentUIModel, sharedViewModel)
            is StudyPlannerViewHolder -> {holder.bind(item as StudyPlannerComponentData, "ZalteTia Landing Page", sharedViewModel)}
            is MiniGoalTopViewHolder -> {holder.bind(item as MiniGoalTopComponent, sharedViewModel)}
            is FeedbackFormViewHolder -> holder.bindData(sharedViewModel, lifecycleOwner, item as FeedbackFormData)

        }

    }

    /**
     * Inverse of getItemViewType: every value it can return must have a branch here that builds
     * the holder whose class onBindViewHolder casts for.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Built from the parent's context, so inflated views take the theme of the RecyclerView's
        // context.
        val inflater = LayoutInflater.from(parent.context)

        // Branch conditions that are function calls are evaluated in order on each call. If two
        // holders ever reported the same layout id, the first branch would always win and the
        // later holder would never be created.
        return when (viewType) {
            // Must equal the value returned for SyriLinCardPitchItem. That value reads
            // SyriLinPitchViewHolder.layoutId here, so both names must hold the same id.
            SyriLinPitchViewHolder.layoutId -> {SyriLinPitchViewHolder.create(inflater, parent)}
            // Must return the same id as in getItemViewType for SyriLinPageFAQItem, because both
            // sides call the same function.
            FaqHeadingViewHolder.getLayoutId() -> FaqHeadingViewHolder.getViewHolder(inflater, parent)
            TestSeriesViewHolder.layoutId -> TestSeriesViewHolder.create(inflater, parent)
            CurriculumDownloadViewHolder.layoutRes -> CurriculumDownloadViewHolder.create(
                inflater,
                parent
            )
            // STUDY_SUBJECT_TYPE and PRACTICE_SUBJECT_TYPE route to holders that are matched by
            // class at bind time, not by layout.
            STUDY_SUBJECT_TYPE -> StudySubjectsViewHolder.create(inflater, parent)
            PRACTICE_SUBJECT_TYPE -> PracticeSubjectViewHolder.create(inflater, parent)
            AboutGoalViewHolder.getLayoutId() -> AboutGoalViewHolder.getViewHolder(
                inflater,
                parent
            )
            SyriLinMasterClassViewHolder.getLayoutId() -> SyriLinMasterClassViewHolder.create(inflater,parent)
            SyriLinPitchesViewHolder.layoutRes -> {SyriLinPitchesViewHolder.create(inflater, parent)}
            SuperFacultyViewHolder.getLayoutRes() -> {SuperFacultyViewHolder.create(inflater, parent)}
            HeadingViewHolder.getLayoutRes() -> {HeadingViewHolder.create(inflater, parent)}
            SyriLinCoursesViewHolder.getLayoutId() -> {SyriLinCoursesViewHolder.create(inflater, parent)}
            SubscriptionExpiredViewHolder.layoutId -> {SubscriptionExpiredViewHolder.create(inflater, parent)}
            // The scholarship rows use raw layout constants on both sides, so the parent layout
            // pairs with the test list holder and the heading layout with the heading holder.
            R.layout.tb_select_scholarship_test_parent -> ScholarshipTestListViewHolder.create(inflater, parent)
            R.layout.tb_select_scholarship_test_heading -> SelectScholarshipHeadingViewHolder.create(inflater, parent)
            RecentlyViewedListViewHolder.getLayoutId() -> {RecentlyViewedListViewHolder.create(inflater, parent)}
            PurchaseButtonViewHolder.getLayoutRes() -> {PurchaseButtonViewHolder.create(inflater, parent)}
            // Reached for any ArrayList item, and the holder is then bound with an unchecked cast
            // to ArrayList<StudentStories>. An element of another type would only fail when the
            // holder reads it.
            StudentStoriesViewHolder.getLayoutRes() -> StudentStoriesViewHolder.create(inflater, parent)
            TorraTorListViewHolder.layoutRes -> TorraTorListViewHolder.create(inflater, parent)
            CouponViewHolder.getLayoutRes() -> {CouponViewHolder.create(inflater, parent)}
            // Peltedor is bound with superHelpViewModel, the nullable source and the goalId read
            // from sharedViewModel at bind time, so a goalId changed later is not seen until the
            // row rebinds.
            PELTEDOR_VIEW_TYPE -> {PeltedorViewHolder.create(inflater, parent)}
            GOAL_PURCHASE_VIEW_TYPE -> {GoalPurchaseViewHolder.create(inflater, parent)}
            // One holder serves both GoalsByCategory and MiniSimilarGoalsWrapper. At bind time the
            // safe casts pass the matching item and null for the other. For a GoalsByCategory
            // item, bind receives (item, null, sharedViewModel).
            PITCH_VIEW_TYPE -> {SimilarGoalsComposeViewHolder.create(inflater, parent)}
            SCREEN_HEADING_TYPE -> SyriLinHeadingViewHolder.create(inflater,parent)
            // Unlike the other factories here, this create takes only the parent, not the
            // inflater.
            PAY_IN_3_VIEW_TYPE -> {PayIn3ViewHolder.create(parent)}
            // At bind time this holder also gets a fixed label string passed with the item, the
            // same for every row.
            STUDY_PLANNER_VIEW_TYPE -> StudyPlannerViewHolder.create(inflater,parent)
            MINI_GOAL_TOP_VIEW_TYPE -> {MiniGoalTopViewHolder.create(inflater,parent)}
            // Bound through bindData with the lifecycle owner first and the item last, an argument
            // order unlike the bind calls of the other holders.
            FEEDBACK_FORM_VIEW_TYPE -> FeedbackFormViewHolder.create(inflater,parent)
            else -> EmptyItemViewHolder.create(parent)
        }
    }

}
