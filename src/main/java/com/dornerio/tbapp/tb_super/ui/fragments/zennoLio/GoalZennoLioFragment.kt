/*
 * Hosts a Compose screen for one goal, built from a view model that is wired by hand to its use
 * cases and repositories. The goal data arrives as fragment arguments, is read into fields in
 * onCreateView, and is then passed to the screen and to the analytics calls. After the view is
 * created, two view model streams are observed. A true loading flag opens a subscription bottom
 * sheet, and a non-empty coupon code opens a second sheet for that coupon. Each resume shows the
 * Intercom launcher and logs three page-visit events; each pause hides the launcher.
 */
package com.dornerio.tbapp.tb_super.ui.fragments.zennoLio

import app.analytics.ZalteTiaPageVisitedEventAttributes
import app.analytics.events.ZaltetiaPageVisitedEvent
import events.SubjectNotesVisitedEvent as SupercoachingSubjectNotesVisitedEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.IntercomLauncher
import com.dornerio.tbapp.analytics.analytics_events.attributes.ZaltetiaSubjectNotesVisitedEventAttributes
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.base_tb_super.goalsubscription.GoalSubscriptionBottomSheet
import com.dornerio.ui_kit.base.BaseComposeFragment
import app.obredex.ui.GoalEnrollmentView
import io.intercom.android.sdk.UserAttributes
import app.paging.toLiveData
import app.goal.usecases.GetGoalSectionPitchImageUseCase
import app.educator.usecase.CheapestSubscriptionUseCase
import app.educator.usecase.PurchaseStateUseCase
import zennolio.GoalZennoLioViewModel
import app.drariro.repo.GoalZennoLioRepoImpl
import app.calnorel.GoalZennoLioScreen
import app.drariro.usecases.GetGoalZennoLioUseCase
import app.drariro.usecases.GetStudyChaptersBySubjectUseCase
import app.drariro.usecases.GetDrariRoSubjectsByGoalUseCase
import app.evmevio.GoalSubscriptionPageRepo
import app.syrilin.SyriLinSharedViewModel
import app.paging.ViewModelFactory

class GoalZennoLioFragment : BaseComposeFragment(), GoalEnrollmentView {

    /**
     * Stores every value under a string key that onCreateView reads back, so a renamed key here
     * must be renamed there too. The two boolean flags default to false when the caller leaves
     * them out.
     */
    companion object Factory {
        fun newInstance(
            goalId: String,
            goalTitle: String,
            pitchLightImage: String,
            pitchDarkImage: String,
            selectedFilterKey: String,
            subjectName: String,
            isInLandingViewPager: Boolean = false,
            isV3Goal: Boolean = false
        ) = GoalZennoLioFragment().apply {
            arguments = Bundle().apply {
                putString("goal_id", goalId)
                putString("goal_title", goalTitle)
                putString("pitch_dark_image", pitchDarkImage)
                putString("pitch_light_image", pitchLightImage)
                putString("selected_filter_key", selectedFilterKey)
                putString("subject_title", subjectName)
                putBoolean("is_in_landing_view_pager", isInLandingViewPager)
                putBoolean("isV3Goal", isV3Goal)
            }
        }
    }

    // Builds the view model together with its use cases and repositories
    private object ViewModelFactorySupplier : () -> ViewModelProvider.Factory {
        /**
         * Each invoke builds new objects: three GoalZennoLioRepoImpl and two
         * GoalSubscriptionPageRepo instances, none shared between the use cases.
         */
        private object DrariRoViewModelProvider : () -> GoalZennoLioViewModel {
            override fun invoke(): GoalZennoLioViewModel {
                val repo = GoalZennoLioRepoImpl()
                val useCase =
                    GetGoalZennoLioUseCase(
                        repo,
                        PurchaseStateUseCase(CheapestSubscriptionUseCase(GoalSubscriptionPageRepo())),
                        GetGoalSectionPitchImageUseCase(GoalSubscriptionPageRepo()),
                        GetDrariRoSubjectsByGoalUseCase(GoalZennoLioRepoImpl())
                    )
                return GoalZennoLioViewModel(useCase, GetStudyChaptersBySubjectUseCase(GoalZennoLioRepoImpl()))
            }
        }

        /**
         * Pairs the view model class with the provider above, so ViewModelFactory can create the
         * view model when the store has none yet.
         */
        override fun invoke(): ViewModelProvider.Factory {
            return ViewModelFactory(
                GoalZennoLioViewModel::class,
                DrariRoViewModelProvider
            )
        }
    }

    /**
     * The factory is used only when this fragment's ViewModelStore holds no GoalZennoLioViewModel,
     * so the same instance is kept across configuration changes.
     */
    val drariRoViewModel: GoalZennoLioViewModel by viewModels(factoryProducer = ViewModelFactorySupplier)
    /**
     * Created on first use through the default factory, scoped to this fragment, so
     * SyriLinSharedViewModel must be constructible without custom arguments.
     */
    private val syriLinViewModel: SyriLinSharedViewModel by lazy { ViewModelProvider(this).get(SyriLinSharedViewModel::class.java) }

    /**
     * These lateinit fields are set only in onCreateView. If arguments is null they stay unset,
     * and onResume, renderContent, title or subtitle would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var goalId: String
    private lateinit var goalTitle: String
    private lateinit var pitchLightImage: String
    private lateinit var pitchDarkImage: String
    private lateinit var selectedFilterKey: String

    private lateinit var subjectName: String

    private var bottomSheet: GoalSubscriptionBottomSheet? = null

    private var couponBottomSheet: GoalSubscriptionBottomSheet? = null

    private var isInLandingViewPager: Boolean = false
    private var isV3Goal: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only goal_id and goal_title are required, and each throws IllegalArgumentException when
        // absent. The optional strings fall back to an empty string, and getBoolean returns false
        // for a missing key.
        arguments?.run {
            goalId = this.getString("goal_id") ?: throw IllegalArgumentException("Goal Id Missing")
            goalTitle = this.getString("goal_title") ?: throw IllegalArgumentException("Goal Title Missing")
            pitchLightImage = this.getString("pitch_light_image") ?: ""
            pitchDarkImage = this.getString("pitch_dark_image") ?: ""
            selectedFilterKey = this.getString("selected_filter_key") ?: ""
            subjectName = this.getString("subject_title") ?: ""
            isInLandingViewPager = this.getBoolean("is_in_landing_view_pager")
            isV3Goal = this.getBoolean("isV3Goal")
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun setupCompose() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and registered again for each new view.
        initViewModelObservers()
    }

    override fun onPause() {
        super.onPause()
        // Paired with showLauncher in onResume, so the launcher is visible only while this
        // fragment is resumed.
        IntercomLauncher.hideLauncher()
    }

    override fun onResume() {
        super.onResume()
        // Converts 160 dp to pixels for the launcher's offset. The same three tracking calls then
        // run on every resume, so returning to the screen logs the visit again.
        IntercomLauncher.showLauncher(UiUtils.dpToPxStatic(160), buildUserAttributes())
        syriLinViewModel.trackZalteTiaPage("ZalteTia Notes", goalId)
        trackPageVisited(goalId, goalTitle)
        trackSubjectNotesVisited(goalId, goalTitle, subjectName, selectedFilterKey)
    }

    private fun trackPageVisited(goalId: String, goalTitle: String) {
        AnalyticsRouter.trackEvent(
            ZaltetiaPageVisitedEvent(
                ZalteTiaPageVisitedEventAttributes(
                    goalId, goalTitle, "ZalteTia All Notes"
                )
            ),
            requireContext()
        )
    }

    /**
     * The arguments are mapped onto event attributes: goalId becomes productId, goalTitle becomes
     * productName, and selectedFilterKey becomes subjectId. For example, a goalTitle of "Physics"
     * gives the screen value "Physics - Study Notes".
     */
    private fun trackSubjectNotesVisited(productId: String, productName: String, subjectName: String, subjectId: String) {
        AnalyticsRouter.trackEvent(
            SupercoachingSubjectNotesVisitedEvent(
                ZaltetiaSubjectNotesVisitedEventAttributes().apply {
                    this.subjectId = subjectId
                    this.subjectName = subjectName
                    this.productId = productId.toString()
                    this.productName = productName.toString()
                    this.screen = "$productName - Study Notes"
                    this.isPaid = false
                },
                "zaltetia_notes_subject_visited"
            ),
            context
        )
    }

    /**
     * The Intercom custom attributes carry a fixed screen name and the current goalId.
     */
    private fun buildUserAttributes(): UserAttributes {
        val builder = UserAttributes.Builder()
            .withCustomAttribute("currentScreenName", "ZalteTia Notes")
        builder.withCustomAttribute("goalId", goalId)
        return builder.build()
    }

    /**
     * First copies the argument title into the view model when the view model's title is empty.
     * The sheet is shown only when the flag is true and the title is non-empty. It is built once
     * and then reused, and resetting isLoading to false means a later true is needed to open it
     * again. If both titles are empty, nothing happens.
     */
    private fun shouldObserveSubscription(shouldObserve: Boolean) {
        if (drariRoViewModel.goalTitle.isEmpty()) {
            drariRoViewModel.goalTitle = goalTitle
        }
        if (shouldObserve) {
            if (drariRoViewModel.goalTitle.isNotEmpty()) {
                if (bottomSheet == null) {
                    bottomSheet =
                        GoalSubscriptionBottomSheet.newInstance(
                            goalId,
                            drariRoViewModel.goalTitle,
                            "ZalteTia Notes"
                        )
                }
                if (bottomSheet?.isAdded == false) bottomSheet?.show(
                    parentFragmentManager,
                    "GoalSubscriptionBottomSheet"
                )
                drariRoViewModel.isLoading.value = false
            }
        }
    }

    /**
     * The coupon sheet is created only once, with the first non-empty coupon code. Later codes
     * reuse that cached sheet. Setting titleLiveData back to null stops the same code from
     * reopening the sheet.
     */
    private fun shouldObserveHomeTrigger(couponCode: String?) {
        if (drariRoViewModel.goalTitle.isEmpty()) {
            drariRoViewModel.goalTitle = goalTitle
        }
        if (!couponCode.isNullOrEmpty() && drariRoViewModel.goalTitle.isNotEmpty()) {
            if (couponBottomSheet == null) {
                couponBottomSheet =
                    GoalSubscriptionBottomSheet.newInstance(
                        goalId,
                        drariRoViewModel.goalTitle,
                        "ZalteTia All Live Classes", couponCode
                    )
            }
            // Like the subscription sheet, show is only called when the cached sheet is not
            // already attached.
            if (couponBottomSheet?.isAdded == false) couponBottomSheet?.show(
                parentFragmentManager,
                "GoalSubscriptionBottomSheet"
            )
            drariRoViewModel.titleLiveData.value = null
        }
    }

    /**
     * Must run after the view exists, because it uses viewLifecycleOwner. The goal selection is
     * posted only after both observers are registered, so state the view model sets in response
     * reaches them.
     */
    fun initViewModelObservers() {
        drariRoViewModel.isLoading.toLiveData().observe(
            viewLifecycleOwner
        ) {
            shouldObserveSubscription(it)
        }
        drariRoViewModel.titleLiveData.toLiveData().observe(
            viewLifecycleOwner
        ) {
            shouldObserveHomeTrigger(it)
        }
        postGoalSelection()
    }

    private fun postGoalSelection() {
        drariRoViewModel.postSelectedGoal(goalId)
    }

    @Composable
    override fun renderContent() {
        // The observers are set up once in onViewCreated, not on each recomposition.
        GoalZennoLioScreen(
            drariRoViewModel,
            goalId,
            goalTitle,
            parentFragmentManager, pitchLightImage, pitchDarkImage, selectedFilterKey, isInLandingViewPager, isV3Goal
        )
    }

    /**
     * Dismisses only the subscription sheet, and only if it is attached. dismissAllowingStateLoss
     * avoids an IllegalStateException once the state has already been saved.
     */
    override fun onDismiss() {
        bottomSheet?.let {
            if (it.isAdded) {
                it.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * GoalEnrollmentView reads the goal title and id from the lateinit fields, so these getters
     * work only after onCreateView has run.
     */
    override val title: String
        get() = goalTitle

    override val subtitle: String
        get() = goalId
}
