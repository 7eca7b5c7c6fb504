/*
 * Shows a goal's course list as a Compose screen and opens a subscription bottom sheet when its
 * view model signals for one. newInstance packs the setup into a Bundle, and onCreateView unpacks
 * it into lateinit fields before the base class builds the view, so renderContent, onViewCreated
 * and onResume can read them. onViewCreated attaches LiveData observers to the fragment's own view
 * model and starts the activity-scoped shared view model on the goal. Each resume shows the
 * Intercom launcher and records two analytics events plus a shared-view-model visit, and each
 * pause hides the launcher.
 */
package com.dornerio.tbapp.tb_super.ui.fragments.courses.allCourses

import events.PassEvent
import app.analytics.events.ZaltetiaPageVisitedEvent
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.IntercomLauncher
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.base_tb_super.goalsubscription.GoalSubscriptionBottomSheet
import com.dornerio.ui_kit.base.BaseComposeFragment
import app.analytics.PassEventAttributes
import app.analytics.ZalteTiaPageVisitedEventAttributes
import obredex.allcourses.GoalAllCoursesViewModel
import allcourses.GoalAllCoursesRepositoryImpl
import app.courses.presentation.GoalAllCoursesScreen
import goal.courses.usecase.GetAllCoursesUseCase
import goal.courses.usecase.GetCoursesByTagIdUseCase
import goal.courses.usecase.GetTagsUseCase
import app.goal.usecases.ClassFeatureCounter
import io.intercom.android.sdk.UserAttributes
import androidx.lifecycle.distinctUntilChanged
import app.syrilin.SyriLinSharedViewModel
import app.evmevio.GoalSubscriptionPageRepo
import app.evmevio.SuperCommonRepo
import app.paging.ViewModelFactory

class AllCoursesFragment : BaseComposeFragment() {

    /**
     * The lateinit fields are only assigned in onCreateView, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var goalId: String
    private lateinit var goalTitle: String
    private lateinit var from: String
    private lateinit var pitchLightImage: String
    private lateinit var pitchDarkImage: String
    private lateinit var selectedFilterKey: String
    private var isInLandingViewPager: Boolean = false
    /**
     * This one sheet is built lazily and reused by both the coupon path and the loading path. A
     * later trigger shows the same instance again, with the arguments it was first built with.
     */
    private var goalSubscriptionSheet: GoalSubscriptionBottomSheet? = null

    companion object {
        fun newInstance(
            goalId: String,
            goalTitle: String,
            pitchLightImage: String,
            pitchDarkImage: String,
            selectedFilterKey: String,
            from: String,
            isInLandingViewPager: Boolean = false
        ): AllCoursesFragment = AllCoursesFragment().apply {
            // These keys must match the ones read back in onCreateView.
            arguments = Bundle().apply {
                putString("goal_id", goalId)
                putString("goal_title", goalTitle)
                putString("pitch_dark_image", pitchDarkImage)
                putString("pitch_light_image", pitchLightImage)
                putString("selected_filter_key", selectedFilterKey)
                putString("from", from)
                putBoolean("is_in_landing_view_pager", isInLandingViewPager)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // If arguments is null, nothing is assigned and the first later read of goalId throws. A
        // missing goal_id or goal_title throws IllegalArgumentException, other strings fall back
        // to empty, and the boolean falls back to false.
        arguments?.let { argBundle ->
            goalId = argBundle.getString("goal_id") ?: throw IllegalArgumentException("Goal Id Missing")
            goalTitle = argBundle.getString("goal_title") ?: throw IllegalArgumentException("Goal Title Missing")
            from = argBundle.getString("from") ?: ""
            pitchLightImage = argBundle.getString("pitch_light_image") ?: ""
            pitchDarkImage = argBundle.getString("pitch_dark_image") ?: ""
            selectedFilterKey = argBundle.getString("selected_filter_key") ?: ""
            isInLandingViewPager = argBundle.getBoolean("is_in_landing_view_pager")
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * The factory lambda only runs when the fragment-scoped store has no instance yet. Each use
     * case gets its own GoalAllCoursesRepositoryImpl.
     */
    val goalViewModel by viewModels<GoalAllCoursesViewModel> {
        ViewModelFactory(GoalAllCoursesViewModel::class) {
            GoalAllCoursesViewModel(
                getAllCoursesUseCase = GetAllCoursesUseCase(
                    goalAllCoursesRepositoryImpl = GoalAllCoursesRepositoryImpl(),
                    goalSubscriptionPageRepo = GoalSubscriptionPageRepo()
                ),
                getCoursesByTagIdUseCase = GetCoursesByTagIdUseCase(
                    goalAllCoursesRepositoryImpl = GoalAllCoursesRepositoryImpl(),
                    getVideoClassCountUseCase = ClassFeatureCounter()
                ),
                getTagsUseCase = GetTagsUseCase(superCommonRepo = SuperCommonRepo())
            )
        }
    }

    // Shared with the hosting activity
    val coursesViewModel by viewModels<SyriLinSharedViewModel>(ownerProducer = { requireActivity() })

    override fun onPause() {
        super.onPause()
        // This pairs with showLauncher in onResume, so the launcher is only visible while this
        // screen is resumed.
        IntercomLauncher.hideLauncher()
    }

    override fun onResume() {
        super.onResume()
        // The launcher gets 160 dp converted to pixels, plus attributes naming this screen and
        // goal.
        IntercomLauncher
            .showLauncher(
                UiUtils.dpToPxStatic(
                    160
                ), buildUserAttributes()
            )
        // This event uses the view model's title, which the handlers only fill from the argument
        // title when it is empty. The next event always uses the argument title.
        trackPageVisited(goalId, goalViewModel.goalTitle, from, true)
        // trackScreenVisited needs a non-null Context, so it is skipped while the fragment is
        // detached.
        context?.let {
            trackScreenVisited(goalId, goalTitle, it)
        }
        coursesViewModel.onScreenVisited("ZalteTia All Courses", goalId)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached before initGoal runs on the shared view model.
        initViewModelObservers()
        coursesViewModel.initGoal(goalId)
    }

    @Composable
    override fun renderContent() {
        // isInLandingViewPager is passed through as isLoading.
        GoalAllCoursesScreen(
            viewModel = goalViewModel,
            sharedViewModel = coursesViewModel,
            goalId = goalId,
            goalTitle = goalTitle,
            parentFragmentManager = parentFragmentManager,
            lightImage = pitchLightImage,
            darkImage = pitchDarkImage,
            selectedFilterKey = selectedFilterKey,
            from = from,
            isLoading = isInLandingViewPager
        )
    }

    fun initViewModelObservers() {
        // Because of distinctUntilChanged, a second true is ignored unless the value changes
        // first. handleSubscriptionFlag resets it to false, so a later true fires again.
        goalViewModel.loading.distinctUntilChanged().observe(viewLifecycleOwner) {
            handleSubscriptionFlag(it)
        }
        with(goalViewModel) {
            // Binding to viewLifecycleOwner removes these observers when the view is destroyed, so
            // they do not stack up across view recreations.
            goalTitleLiveData.distinctUntilChanged().observe(viewLifecycleOwner) {
                handleCouponCode(it)
            }
        }
    }

    /**
     * The argument title is copied in first, so a view model with no title can still open the
     * sheet. For example, "ABC" with a non-empty title creates or reuses the sheet, shows it, then
     * clears the LiveData. The null that follows passes distinctUntilChanged but matches no
     * branch.
     */
    private fun handleCouponCode(couponCode: String?) {
        if (goalViewModel.goalTitle.isNullOrEmpty()) {
            goalViewModel.goalTitle = goalTitle
        }
        when {
            !couponCode.isNullOrEmpty() && goalViewModel.goalTitle.isNotEmpty() -> {

                goalSubscriptionSheet ?: run {
                    goalSubscriptionSheet = GoalSubscriptionBottomSheet.newInstance(
                        goalId = goalId,
                        goalTitle = goalViewModel.goalTitle,
                        screen = "ZalteTia All Live Classes",
                        couponCode = couponCode
                    )
                }
                goalSubscriptionSheet?.show(
                    parentFragmentManager,
                    "GoalSubscriptionBottomSheet"
                )
                // Clearing the value consumes the coupon, so the same code arriving again counts
                // as a change and reopens the sheet.
                goalViewModel.goalTitleLiveData.value = null
            }
        }
    }

    /**
     * This acts only on true and only when a title is available after the fallback. With an empty
     * title the flag stays true and nothing happens.
     */
    private fun handleSubscriptionFlag(openSubscriptionPage: Boolean) {
        if (goalViewModel.goalTitle.isNullOrEmpty()) {
            goalViewModel.goalTitle = goalTitle
        }
        if (openSubscriptionPage) {
            when {
                !goalViewModel.goalTitle.isNullOrEmpty() -> {
                    goalSubscriptionSheet ?: run {
                        goalSubscriptionSheet = GoalSubscriptionBottomSheet.newInstance(
                            goalId = goalId,
                            goalTitle = goalViewModel.goalTitle,
                            screen = "ZalteTia All Courses"
                        )
                    }
                    goalSubscriptionSheet?.show(
                        parentFragmentManager,
                        "GoalSubscriptionBottomSheet"
                    )
                    // Resetting loading stops the sheet from reopening on the current value and
                    // lets the next true through distinctUntilChanged.
                    goalViewModel.loading.value = false
                }
                else -> {
                    // No Action
                }
            }
        }
    }
    /**
     * To track the page visited from the ALL Courses Screen
     */

    private fun trackPageVisited(
        goalId: String,
        goalTitle: String,
        from: String,
        handleLocation: Boolean
    ) {
        // goalId fills both type and source, the title fills both category and screen,
        // handleLocation becomes isPaid, and from is sent as testId. onResume always passes true.
        val clickAttributes = PassEventAttributes().apply {
            type = goalId
            category = goalTitle
            source = goalId
            screen = goalTitle
            isPaid = handleLocation
            referrer = "ZalteTia All Courses"
            testId = from
        }

        AnalyticsRouter.trackEvent(
            PassEvent("global_zaltetia_course_page_visited", clickAttributes),
            context
        )
    }

    private fun trackScreenVisited(
        goalId: String,
        goalTitle: String,
        context: Context
    ) {
        // The constructor arguments are positional: goal id, title, then the fixed screen label.
        val attributes = ZalteTiaPageVisitedEventAttributes(
            goalId,
            goalTitle,
            "ZalteTia All Courses"
        )
        AnalyticsRouter.trackEvent(ZaltetiaPageVisitedEvent(attributes), context)
    }

    /**
     * This is rebuilt on every resume and tags the Intercom user with the current screen name and
     * goal id.
     */
    private fun buildUserAttributes() = UserAttributes.Builder()
        .withCustomAttribute(
            "currentScreenName",
            "ZalteTia All Courses"
        )
        .withCustomAttribute("goalId", goalId)
        .build()
}
