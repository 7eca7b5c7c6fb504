/*
 * Hosts the Compose screen that lists a goal's caltaZa items, fed by the goal id, title, pitch
 * images and filter key read from its arguments. onCreateView must read those arguments first,
 * because every later step depends on the lateinit fields. onViewCreated then subscribes to two
 * view-model flows before asking the view model for the selected goal. Each of those flows may
 * open a GoalSubscriptionBottomSheet: one from the loading flag, one from a coupon code. Each
 * resume shows the Intercom launcher and sends three page-visit events, and each pause hides the
 * launcher again.
 */
package com.dornerio.tbapp.tb_super.ui.fragments.caltaZa.allCaltaZa

import analyticsevents.SuperCoachingAllLiveSeriesPageVisitedEvent
import app.analytics.events.ZaltetiaPageVisitedEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.IntercomLauncher
import com.dornerio.tbapp.analytics.analytics_events.attributes.ZalteTiaAllCaltaZaPageVisitedEventAttributes
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.base_tb_super.goalsubscription.GoalSubscriptionBottomSheet
import com.dornerio.ui_kit.base.BaseComposeFragment
import app.analytics.ZalteTiaPageVisitedEventAttributes
import io.intercom.android.sdk.UserAttributes
import app.paging.toLiveData
import caltaza.GoalAllCaltaZaListViewModel
import app.caltaza.repo.GoalCaltaZaListRepoImpl
import app.zaltetia.GoalAllCaltaZaScreen
import app.caltaza.GetGoalCaltaZaByTagUseCase
import app.caltaza.GetGoalCaltaZaListUseCase
import app.goal.usecases.GetGoalSectionPitchImageUseCase
import app.evmevio.GoalSubscriptionPageRepo
import app.educator.usecase.CheapestSubscriptionUseCase
import app.educator.usecase.PurchaseStateUseCase
import app.syrilin.SyriLinSharedViewModel
import app.paging.ViewModelFactory

class GoalAllCaltaZaListFragment : BaseComposeFragment() {

    /**
     * Resolved lazily against this fragment, so the instance is scoped to the fragment, not the
     * activity.
     */
    private val goalViewModel: SyriLinSharedViewModel by lazy {
        ViewModelProvider(this).get(SyriLinSharedViewModel::class.java)
    }

    /**
     * The factory builds the whole use-case chain by hand on first access. Each use case gets its
     * own GoalCaltaZaListRepoImpl or GoalSubscriptionPageRepo instance instead of sharing one.
     */
    val caltaZaViewModel: GoalAllCaltaZaListViewModel by viewModels {
        ViewModelFactory(GoalAllCaltaZaListViewModel::class) {
            GoalAllCaltaZaListViewModel(
                GetGoalCaltaZaListUseCase(
                    GoalCaltaZaListRepoImpl(),
                    PurchaseStateUseCase(
                        CheapestSubscriptionUseCase(
                            GoalSubscriptionPageRepo()
                        )
                    ),
                    GetGoalSectionPitchImageUseCase(
                        GoalSubscriptionPageRepo()
                    )
                ),
                GetGoalCaltaZaByTagUseCase(
                    GoalCaltaZaListRepoImpl()
                )
            )
        }
    }

    /**
     * All five are filled in onCreateView. If arguments were null they stay unset, and the first
     * read, at the latest in onResume or renderContent, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var goalId: String
    private lateinit var goalTitle: String
    private lateinit var pitchLightImage: String
    private lateinit var pitchDarkImage: String
    private lateinit var selectedFilterKey: String
    /**
     * Each sheet is created once and kept, so later triggers re-show the same instance instead of
     * building a new one.
     */
    private var subscriptionBottomSheet: GoalSubscriptionBottomSheet? = null
    private var couponBottomSheet: GoalSubscriptionBottomSheet? = null
    private var isInLandingViewPager = false
    private var isV3Goal: Boolean = false

    companion object {
        /**
         * The bundle keys written here must match the ones onCreateView reads back. Flags left at
         * their defaults are stored as false.
         */
        fun newInstance(
            goalId: String,
            goalTitle: String,
            pitchLightImage: String,
            pitchDarkImage: String,
            selectedFilterKey: String,
            isInLandingViewPager: Boolean = false,
            isV3Goal: Boolean = false
        ): GoalAllCaltaZaListFragment {
            return GoalAllCaltaZaListFragment().apply {
                arguments = Bundle().apply {
                    putString("goal_id", goalId)
                    putString("goal_title", goalTitle)
                    putString("pitch_dark_image", pitchDarkImage)
                    putString("pitch_light_image", pitchLightImage)
                    putString("selected_filter_key", selectedFilterKey)
                    putBoolean("is_in_landing_view_pager", isInLandingViewPager)
                    putBoolean("isV3Goal", isV3Goal)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Goal id and title are required and fail fast with IllegalArgumentException. The images
        // and filter key fall back to an empty string.
        arguments?.let {
            goalId = it.getString("goal_id")
                ?: throw IllegalArgumentException("Goal Id Missing")
            goalTitle = it.getString("goal_title")
                ?: throw IllegalArgumentException("Goal Title Missing")
            pitchLightImage = it.getString("pitch_light_image") ?: ""
            pitchDarkImage = it.getString("pitch_dark_image") ?: ""
            pitchDarkImage = it.getString("pitch_dark_image") ?: ""
            selectedFilterKey = it.getString("selected_filter_key") ?: ""
            // getBoolean returns false when the key is absent.
            isInLandingViewPager = it.getBoolean("is_in_landing_view_pager")
            isV3Goal = it.getBoolean("isV3Goal")
        }
        // The base class builds the view that later calls renderContent, so the fields above must
        // already be set here.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModelObservers()
    }

    override fun onPause() {
        super.onPause()
        IntercomLauncher.hideLauncher()
    }

    override fun onResume() {
        super.onResume()
        // Shown with a 160 dp offset converted to pixels. The user attributes tag the screen name
        // and goal id.
        IntercomLauncher
            .showLauncher(UiUtils.dpToPxStatic(160), buildUserAttributes())
        // All three tracking calls run on every resume, including a return from a bottom sheet or
        // from the background.
        goalViewModel.trackPageVisit("ZalteTia All Live Classes", goalId)
        trackPageView(goalId, goalTitle)
        AnalyticsRouter.trackEvent(
            SuperCoachingAllLiveSeriesPageVisitedEvent(
                ZalteTiaAllCaltaZaPageVisitedEventAttributes().apply {
                    this.productId = goalId
                    this.productName = this@GoalAllCaltaZaListFragment.goalTitle
                    this.goalID = goalId
                    this.goalTitle = this@GoalAllCaltaZaListFragment.goalTitle
                    this.isPaid = false
                    this.screen = "ZalteTia All Live Classes"
                }
            ), context
        )
    }

    /**
     * Copies the fragment's title into the view model when the view model has none. A sheet needs
     * a non-empty title and a non-empty code before it opens.
     */
    private fun handleCouponCode(couponCode: String?) {
        if (caltaZaViewModel.goalTitle.isEmpty()) {
            caltaZaViewModel.goalTitle = goalTitle
        }
        couponCode?.run {
            if (this.isNotEmpty() && caltaZaViewModel.goalTitle.isNotEmpty()) {
                if (couponBottomSheet == null) {
                    couponBottomSheet = GoalSubscriptionBottomSheet.newInstance(
                        goalId, caltaZaViewModel.goalTitle, "ZalteTia All Live Classes", couponCode = couponCode
                    )
                }
                couponBottomSheet?.show(parentFragmentManager, "GoalSubscriptionBottomSheet")
                // Clearing the id consumes the event. The observer then fires again with null,
                // which couponCode?.run skips, so the sheet is not shown twice.
                caltaZaViewModel.selectedGoalId.value = null
            }
        }
    }

    private fun fetchGoalData() {
        caltaZaViewModel.postSelectedGoal(goalId)
    }

    private fun trackPageView(goalId: String, goalTitle: String) {
        AnalyticsRouter.trackEvent(
            ZaltetiaPageVisitedEvent(
                ZalteTiaPageVisitedEventAttributes(
                    productID = goalId, productName = goalTitle, screen = "ZalteTia All Live Classes"
                )
            ), requireContext()
        )
    }

    private fun buildUserAttributes() =
        UserAttributes.Builder()
            .withCustomAttribute("currentScreenName", "ZalteTia All Live Classes")
            .withCustomAttribute("goalId", goalId)
            .build()

    /**
     * isLoading doubles as the "open subscription" signal. For example, true arrives and the view
     * model's title is "", so the fragment's title is copied in. The sheet is then shown and the
     * flag is set back to false. That false re-enters this method and does nothing.
     */
    private fun handleSubscriptionFlag(subscriptionFlag: Boolean) {
        if (caltaZaViewModel.goalTitle.isEmpty()) {
            caltaZaViewModel.goalTitle = goalTitle
        }
        if (subscriptionFlag && caltaZaViewModel.goalTitle.isNotEmpty()) {
            if (subscriptionBottomSheet == null) {
                subscriptionBottomSheet =
                    GoalSubscriptionBottomSheet.newInstance(
                        goalId = goalId, goalTitle = caltaZaViewModel.goalTitle, screen = "ZalteTia All Live Classes"
                    )
            }
            subscriptionBottomSheet?.show(parentFragmentManager, "GoalSubscriptionBottomSheet")
            caltaZaViewModel.isLoading.value = false
        }
    }

    /**
     * Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
     * They are attached before fetchGoalData, so values posted by that request reach them.
     */
    fun initViewModelObservers() {
        caltaZaViewModel.isLoading.toLiveData().observe(viewLifecycleOwner) { isLoading ->
            handleSubscriptionFlag(isLoading)
        }
        caltaZaViewModel.selectedGoalId.toLiveData().observe(viewLifecycleOwner) {
            handleCouponCode(it)
        }
        fetchGoalData()
    }

    /**
     * isInLandingViewPager is passed as the loading argument, and isV3Goal as
     * isFiresideChatEnable.
     */
    @Composable
    override fun renderContent() {
        // The observers are set up once in onViewCreated, not on each recomposition.
        GoalAllCaltaZaScreen(
            caltaZaViewModel,
            goalId = goalId,
            goalTitle = goalTitle,
            parentFragmentManager = parentFragmentManager,
            lightImage = pitchLightImage,
            darkImage = pitchDarkImage,
            selectedFilterKey = selectedFilterKey,
            loading = isInLandingViewPager,
            isFiresideChatEnable = isV3Goal,
        )
    }

    override fun setupCompose() {
    }

}
