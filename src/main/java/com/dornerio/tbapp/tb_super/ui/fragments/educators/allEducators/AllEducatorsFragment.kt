/*
 * Hosts the compose screen that lists educators for one goal, and opens a goal subscription bottom
 * sheet when the view model asks for it. newInstance packs the goal id, title, source and flags
 * into arguments, and onCreateView unpacks them. onCreateView also works out how long any stored
 * subscription for the goal has left. renderContent passes these values to AllEducatorsScreen. The
 * observers set in onViewCreated react to the loading and coupon LiveData by showing the sheet,
 * then reset that LiveData so one signal opens the sheet once.
 */
package com.dornerio.tbapp.tb_super.ui.fragments.educators.allEducators

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.analytics.LabelledEventAttributes
import app.analytics.PassEventAttributes
import events.PassEvent
import app.analytics.events.CustomClickEvent
import app.educators.allEducators.AllEducatorsScreen
import app.paging.LiveDataUtils
import app.prefs.AppPrefs
import app.syrilin.SyriLinSharedViewModel
import app.evmevio.GoalSubscriptionPageRepo
import app.evmevio.SuperCommonRepo
import app.educator.usecase.CheapestSubscriptionUseCase
import app.educator.usecase.PurchaseStateUseCase
import app.obredex.ui.GoalEnrollmentView
import app.paging.ViewModelFactory
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base_tb_super.goalsubscription.GoalSubscriptionBottomSheet
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubData
import com.dornerio.ui_kit.base.BaseComposeFragment
import privitia.GetAllEducatorsPageUseCase
import privitia.GetEducatorsBySubjectsUseCase
import educators.allEducators.viewmodels.AllEducatorViewModel
import educators.repository.AllEducatorRepositoryImpl
import java.util.Date

class AllEducatorsFragment : BaseComposeFragment(), GoalEnrollmentView {
    /**
     * The view model is built lazily through the factory, and each educator use case gets its own
     * AllEducatorRepositoryImpl instance.
     */
    private val viewModel: AllEducatorViewModel by viewModels {
        ViewModelFactory(AllEducatorViewModel::class) {
            AllEducatorViewModel(
                GetAllEducatorsPageUseCase(
                    AllEducatorRepositoryImpl(),
                    PurchaseStateUseCase(CheapestSubscriptionUseCase(GoalSubscriptionPageRepo()))
                ),
                SuperCommonRepo(),
                GetEducatorsBySubjectsUseCase(AllEducatorRepositoryImpl()),
            )
        }
    }

    /**
     * Created through ViewModelProvider(this), so this view model is scoped to this fragment and
     * does not come from the activity.
     */
    private val syriLinViewModel: SyriLinSharedViewModel by lazy {
        ViewModelProvider(this).get(SyriLinSharedViewModel::class.java)
    }

    /**
     * These lateinit values are assigned only in onCreateView from the arguments, so reading them
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var goalId: String
    private lateinit var goalTitle: String
    private lateinit var from: String
    private var isFromOverview: Boolean = false
    private var isV3Goal: Boolean = false
    private val screenName = "global_superteacher_explore_activity"
    private var goalSubscriptionBottomSheet: GoalSubscriptionBottomSheet? = null
    /**
     * Stays -1 when no subscription for the goal is stored; otherwise it holds the milliseconds
     * until expiry, which are negative once expired.
     */
    private var remainingTime = -1L

    override fun setupCompose() {}

    override val title: String
        get() = goalTitle

    override val subtitle: String
        get() = goalId

    /**
     * The sheet is dismissed only while it is attached, and allowing state loss stops the dismiss
     * from throwing after the state has been saved.
     */
    override fun onDismiss() {
        if (goalSubscriptionBottomSheet?.isAdded == true) {
            goalSubscriptionBottomSheet?.dismissAllowingStateLoss()
        }
    }

    private fun trackCardExplored(goalTitle: String, context: Context,
        title: String,
        description: String) {
        val defaultEventAttributes = LabelledEventAttributes()
        defaultEventAttributes.title = title
        defaultEventAttributes.subtitle = "ZalteTiaAllEducators~$goalTitle"
        defaultEventAttributes.description = description
        val event = CustomClickEvent(
            defaultEventAttributes, screenName
        )
        AnalyticsRouter.trackEvent(event, context)
    }


    /**
     * Copies the argument title into the view model if the view model has none. When loading is
     * true, it creates the sheet once, reuses it afterwards and shows it.
     */
    private fun onLoadingChanged(loading: Boolean) {
        if (viewModel.goalTitle.isNullOrEmpty()) {
            viewModel.goalTitle = goalTitle
        }
        if (loading) if (!viewModel.goalTitle.isNullOrEmpty()) {
            if (goalSubscriptionBottomSheet == null) {
                goalSubscriptionBottomSheet =
                    GoalSubscriptionBottomSheet.newInstance(goalId, viewModel.goalTitle, "ZalteTia Notes")
            }

            goalSubscriptionBottomSheet?.show(parentFragmentManager, "GoalSubscriptionBottomSheet")
            // Setting loading back to false makes the observer fire again with false, which does
            // nothing, so a later true opens the sheet again.
            viewModel.getLoadingState().value = false
        }
    }

    /**
     * The sheet gets the coupon only when it is first created here, and only if goalId is
     * non-empty; a sheet already created by the loading path is shown without the coupon.
     */
    private fun onCouponChanged(couponCode: String?) {
        if (viewModel.goalTitle.isNullOrEmpty()) {
            viewModel.goalTitle = goalTitle
        }
        if (!couponCode.isNullOrEmpty()) if (!viewModel.goalTitle.isNullOrEmpty()) {
            if (goalSubscriptionBottomSheet == null) {
                if (goalId.isNotEmpty()) {
                    goalSubscriptionBottomSheet = GoalSubscriptionBottomSheet.newInstance(
                        goalId, viewModel.goalTitle, "ZalteTia Notes",
                        couponCode)
                }
            }
            goalSubscriptionBottomSheet?.show(parentFragmentManager, "GoalSubscriptionBottomSheet")
            // Clearing the value to null means the same coupon does not reopen the sheet when the
            // LiveData emits again.
            viewModel.getGoalTitleLiveData().value = null
        }
    }

    /**
     * The goal id fills both type and source, and a null title becomes an empty category and
     * screen.
     */
    private fun trackPageVisited(goalId: String, goalTitle: String?, from: String, isSubscribed: Boolean) {
        val attributes = PassEventAttributes().apply {
            type = goalId
            category = goalTitle.orEmpty()
            source = goalId
            screen = goalTitle.orEmpty()
            isPaid = isSubscribed
            referrer = "ZalteTia All Educators"
            testId = from
        }
        AnalyticsRouter.trackEvent(
            PassEvent("zaltetia_all_teachers_page_visited", attributes),
            context,
        )
    }

    companion object {
        fun newInstance(
            goalId: String,
            goalTitle: String,
            from: String,
            isPageOverview: Boolean,
            isV3Goal: Boolean = false,
        ): AllEducatorsFragment {
            // These argument keys must match the ones read in onCreateView.
            val fragment = AllEducatorsFragment()
            val args = Bundle()
            args.putString("goal_id", goalId)
            args.putString("goal_title", goalTitle)
            args.putString("from", from)
            args.putBoolean("is_from_overview", isPageOverview)
            args.putBoolean("isV3Goal", isV3Goal)
            fragment.arguments = args
            return fragment
        }
    }

    @Suppress("CyclomaticComplexMethod")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // A missing goal id or title throws IllegalArgumentException; a missing from defaults to
        // an empty string, and missing flags default to false.
        arguments?.let {
            goalId = it.getString("goal_id") ?: throw IllegalArgumentException("Goal Id Missing")
            goalTitle = it.getString("goal_title") ?: throw IllegalArgumentException("Goal Title Missing")
            isFromOverview = it.getBoolean("is_from_overview", false)
            from = it.getString("from") ?: ""
            isV3Goal = it.getBoolean("isV3Goal")
        }
        val goalSub: GoalSubData? = AppPrefs.findGoalSub(goalId)
        if (goalSub != null) {
            // Works out the milliseconds left, for example an expiry at 10:00 and a current time
            // of 09:00 give 3,600,000.
            val expiryDate = AppUtils.parseServerTime(goalSub.expiry)
            val todaysDate = Date()
            remainingTime = expiryDate.time - todaysDate.time
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // A positive remaining time means the goal subscription is still active
        trackPageVisited(goalId, goalTitle.ifEmpty { viewModel.goalTitle }, from, remainingTime > 0)
        if (this::goalId.isInitialized) {
            syriLinViewModel.updateGoalSubExpiry("ZalteTia All Educators", goalId)
        }
        // The card-explored event is sent only while the fragment has a context.
        context?.let {
            trackCardExplored(goalTitle, it,
                title = "PopularEducatorsCardExplored",
                description = "Popular Super Teachers",)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and added again for each new view.
        initViewModelObservers()
    }

    override fun onPause() {
        super.onPause()
    }

    @Suppress("MagicNumber")
    @Composable
    override fun renderContent() {
        // The observers are set up once in onViewCreated, not on each recomposition.
        AllEducatorsScreen(viewModel, goalId, goalTitle, from, isFromOverview, isBrowseAll = isV3Goal)
    }

    fun initViewModelObservers() {
        LiveDataUtils.toLiveData(viewModel.getLoadingState()).observe(viewLifecycleOwner) { loading ->
            onLoadingChanged(loading)
        }
        LiveDataUtils.toLiveData(viewModel.getGoalTitleLiveData()).observe(viewLifecycleOwner) { couponCode ->
            onCouponChanged(couponCode)
        }
    }
}
