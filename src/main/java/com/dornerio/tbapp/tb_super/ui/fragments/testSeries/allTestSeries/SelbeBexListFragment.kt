/*
 * Hosts a Compose screen listing SelbeBex items for one goal and opens a goal subscription bottom
 * sheet when the view model asks for it. onCreateView copies the launch arguments into fields, and
 * renderContent passes them with testSeriesViewModel to SelbeBexListScreen. renderContent also
 * registers two LiveData observers and requests the page data for goalId: one observer opens a
 * plain subscription sheet, the other opens a sheet carrying a coupon code. onResume shows the
 * Intercom launcher and sends several analytics events, and onPause hides the launcher. Create the
 * fragment through createInstance, because the lateinit fields stay unset without arguments and
 * reading them throws.
 */
package com.dornerio.tbapp.tb_super.ui.fragments.testSeries.allTestSeries

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.IntercomLauncher
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.base_tb_super.goalsubscription.GoalSubscriptionBottomSheet
import com.dornerio.ui_kit.base.BaseComposeFragment
import app.analytics.PassEventAttributes
import app.analytics.QuadEventAttributes
import app.analytics.ZalteTiaPageVisitedEventAttributes
import app.analytics.events.CustomPageViewEvent
import events.PassEvent as NamedAnalyticsEvent
import app.analytics.events.ZaltetiaPageVisitedEvent
import app.paging.ViewModelFactory
import app.evmevio.GoalSubscriptionPageRepo
import io.intercom.android.sdk.UserAttributes
import app.paging.LiveDataUtils
import app.goal.usecases.GetGoalSectionPitchImageUseCase
import app.testseries.goallist.SelbeBexListRepositoryImpl
import app.selbebex.SelbeBexListScreen
import app.educator.usecase.CheapestSubscriptionUseCase
import app.educator.usecase.PurchaseStateUseCase
import app.syrilin.SyriLinSharedViewModel
import ui.selbebex.SelbeBexListUseCase
import app.testseries.viewmodel.SelbeBexListViewModel

class SelbeBexListFragment : BaseComposeFragment() {
    /**
     * goalId and goalTitle are required: onCreateView throws IllegalArgumentException when either
     * is missing from the arguments.
     */
    private lateinit var goalId: String
    private lateinit var goalTitle: String
    private lateinit var from: String
    /**
     * The pitch image fields fall back to an empty string when the arguments have no value for
     * them.
     */
    private lateinit var pitchLightImage: String
    private lateinit var pitchDarkImage: String
    /**
     * Passed to the screen as isLoading.
     */
    private var isInLandingViewPager = false
    /**
     * Passed to the screen as showAllTests.
     */
    private var isV3Goal = false
    /**
     * Each sheet is built on first use and then kept, so later triggers show the same instance
     * with the goal title and coupon code it was created with.
     */
    private var goalSubscriptionSheet: GoalSubscriptionBottomSheet? = null
    private var couponSubscriptionSheet: GoalSubscriptionBottomSheet? = null

    /**
     * Scoped to this fragment through ViewModelProvider(this) and created only when onResume first
     * calls trackPageVisit.
     */
    private val analyticsViewModel by lazy {
        ViewModelProvider(this).get(SyriLinSharedViewModel::class.java)
    }

    /**
     * The factory wires the use case chain by hand, and each use case that needs a
     * GoalSubscriptionPageRepo gets its own new instance.
     */
    val testSeriesViewModel: SelbeBexListViewModel by viewModels {
        ViewModelFactory(SelbeBexListViewModel::class) {
            SelbeBexListViewModel(
                SelbeBexListUseCase(
                    SelbeBexListRepositoryImpl(),
                    PurchaseStateUseCase(CheapestSubscriptionUseCase(GoalSubscriptionPageRepo())),
                    GetGoalSectionPitchImageUseCase(GoalSubscriptionPageRepo())
                )
            )
        }
    }

    override fun setupCompose() {}


    @Composable
    override fun renderContent() {
        // Runs each time renderContent is composed, registering observers and requesting the goal
        // data before the screen is emitted.
        initViewModelObservers()
        SelbeBexListScreen(
            viewModel = testSeriesViewModel,
            goalId = goalId,
            goalTitle = goalTitle,
            parentFragmentManager = parentFragmentManager,
            lightImage = pitchLightImage,
            darkImage = pitchDarkImage,
            isLoading = isInLandingViewPager,
            showAllTests = isV3Goal
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fields are filled before super.onCreateView so that renderContent can read them.
        arguments?.let { bundle ->
            goalId = bundle.getString(GOAL_ID) ?: throw IllegalArgumentException("Goal Id Missing")
            goalTitle = bundle.getString(GOAL_TITLE) ?: throw IllegalArgumentException("Goal Title Missing")
            pitchLightImage = bundle.getString(PITCH_LIGHT_IMAGE) ?: ""
            pitchDarkImage = bundle.getString(PITCH_DARK_IMAGE) ?: ""
            isInLandingViewPager = bundle.getBoolean(IS_IN_LANDING_VIEW_PAGER)
            // "from" and "isV3Goal" use literal keys that must match the ones createInstance
            // writes.
            from = bundle.getString("from", "")
            isV3Goal = bundle.getBoolean("isV3Goal")
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    fun initViewModelObservers() {
        // A true value on loadingLiveData means the subscription sheet should open, and a
        // non-empty value on goalTitleLiveData is treated as a coupon code.
        LiveDataUtils.toLiveData(testSeriesViewModel.loadingLiveData)
            .observe(viewLifecycleOwner) { showSheet -> onShowSubscriptionChanged(showSheet) }
        LiveDataUtils.toLiveData(testSeriesViewModel.goalTitleLiveData)
            .observe(viewLifecycleOwner) { couponCode -> onCouponCodeChanged(couponCode) }
        // The data request goes out only after both observers are attached.
        loadGoal()
    }

    override fun onPause() {
        super.onPause()
        IntercomLauncher.hideLauncher()
    }

    override fun onResume() {
        super.onResume()
        // The launcher is shown with a 160dp value converted to pixels and attributes naming this
        // screen and goal, and onPause hides it again.
        IntercomLauncher.showLauncher(UiUtils.dpToPx(160), buildUserAttributes())
        // goalId is passed as the source, and the view model's goalTitle may still be empty here
        // until an observer copies the argument title into it.
        trackTestSeriesVisited(goalId, testSeriesViewModel.goalTitle, true)
        trackScreenOpened(goalId, goalTitle)
        // The goal click event is skipped when the fragment has no context.
        context?.let { trackGoalClick(it, goalTitle) }
        analyticsViewModel.trackPageVisit("ZalteTia All Test Series", goalId)
    }

    /**
     * source fills both type and source, screen fills both category and screen, isNewScreen goes
     * into isPaid, and the launch argument "from" goes into testId; from onResume this gives type
     * = source = goalId and isPaid = true.
     */
    private fun trackTestSeriesVisited(source: String, screen: String, isNewScreen: Boolean) {
        val eventAttributes = PassEventAttributes().apply {
            type = source
            category = screen
            this.source = source
            this.screen = screen
            isPaid = isNewScreen
            referrer = "ZalteTia All Test Series"
            testId = from
        }
        AnalyticsRouter.trackEvent(
            NamedAnalyticsEvent("zaltetia_all_test_series_visited", eventAttributes),
            context
        )
    }

    private fun trackGoalClick(context: Context, goalTitle: String) {
        val attributes = QuadEventAttributes().apply {
            plan = "ZalteTiaTestSeries"
            // For a goal titled "Physics" this gives region "ZalteTiaTestSeries~Physics".
            region = "ZalteTiaTestSeries~$goalTitle"
        }
        AnalyticsRouter.trackEvent(
            CustomPageViewEvent(
                attributes
            ), context
        )
    }

    private fun trackScreenOpened(goalId: String, goalTitle: String) {
        val attributes = ZalteTiaPageVisitedEventAttributes(
            goalId,
            goalTitle,
            "ZalteTia All Test Series"
        )
        // requireContext throws when the fragment is detached; here it is only called from
        // onResume.
        AnalyticsRouter.trackEvent(
            ZaltetiaPageVisitedEvent(attributes),
            requireContext()
        )
    }

    private fun loadGoal() {
        testSeriesViewModel.getSelbeBexListPageData(goalId)
    }

    private fun onShowSubscriptionChanged(showSheet: Boolean) {
        // Copies the argument title into the view model when the view model has none, so the title
        // check below can pass.
        if (testSeriesViewModel.goalTitle.isEmpty()) {
            testSeriesViewModel.goalTitle = goalTitle
        }
        // The sheet opens only for a true flag together with a non-empty title.
        if (showSheet && testSeriesViewModel.goalTitle.isNotEmpty()) {
            if (goalSubscriptionSheet == null) {
                goalSubscriptionSheet = GoalSubscriptionBottomSheet.newInstance(
                    goalId = goalId,
                    goalTitle = testSeriesViewModel.goalTitle,
                    screen = "ZalteTia All Test Series"
                )
            }
            goalSubscriptionSheet?.show(parentFragmentManager, BOTTOM_SHEET_TAG)
            // Sets the flag back to false after showing the sheet, so the same true value does not
            // open it again.
            testSeriesViewModel.loadingLiveData.value = false
        }
    }

    private fun onCouponCodeChanged(couponCode: String?) {
        if (testSeriesViewModel.goalTitle.isEmpty()) {
            testSeriesViewModel.goalTitle = goalTitle
        }
        // A null or empty coupon code is ignored, and so are codes that arrive while no title is
        // known.
        if (!couponCode.isNullOrEmpty() && testSeriesViewModel.goalTitle.isNotEmpty()) {
            if (couponSubscriptionSheet == null) {
                // This reuses the same tag as the subscription sheet but is built with a coupon
                // code.
                couponSubscriptionSheet = GoalSubscriptionBottomSheet.newInstance(
                    goalId = goalId,
                    goalTitle = testSeriesViewModel.goalTitle,
                    screen = "ZalteTia All Test Series",
                    couponCode = couponCode
                )
            }
            couponSubscriptionSheet?.show(parentFragmentManager, BOTTOM_SHEET_TAG)
            // Clears the coupon code after showing the sheet, so the sheet is not shown again for
            // the same code.
            testSeriesViewModel.goalTitleLiveData.value = null
        }
    }

    /**
     * Custom Intercom attributes that tell the launcher the current screen name and goal.
     */
    private fun buildUserAttributes(): UserAttributes = UserAttributes.Builder()
        .withCustomAttribute("currentScreenName", "ZalteTia All Test Series")
        .withCustomAttribute("goalId", goalId).build()


    companion object{
        private const val GOAL_ID = "goal_id"
        private const val GOAL_TITLE = "goal_title"
        private const val PITCH_LIGHT_IMAGE = "pitch_light_image"
        private const val PITCH_DARK_IMAGE = "pitch_dark_image"
        private const val IS_IN_LANDING_VIEW_PAGER = "is_in_landing_view_pager"
        // Both the plain sheet and the coupon sheet are shown under this one tag.
        private const val BOTTOM_SHEET_TAG = "GoalSubscriptionBottomSheet"

        // isInLandingViewPager and isV3Goal default to false, while from has no default and must
        // be passed; both image strings are stored as given.
        fun createInstance(
            goalId: String,
            goalTitle: String,
            pitchLightImage: String,
            pitchDarkImage: String,
            isInLandingViewPager: Boolean = false,
            from: String,
            isV3Goal: Boolean = false
        ): SelbeBexListFragment {
            val instance = SelbeBexListFragment()
            val args = Bundle()
            args.putString(GOAL_ID, goalId)
            args.putString(GOAL_TITLE, goalTitle)
            args.putString(PITCH_DARK_IMAGE, pitchDarkImage)
            args.putString(PITCH_LIGHT_IMAGE, pitchLightImage)
            args.putBoolean(IS_IN_LANDING_VIEW_PAGER, isInLandingViewPager)
            args.putString("from", from)
            args.putBoolean("isV3Goal", isV3Goal)
            instance.arguments = args
            return instance
        }
    }
}
