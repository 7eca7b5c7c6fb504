/*
 * Shows an educator's profile screen and handles its join, coupon, back-press and PDF download
 * actions. setupCompose copies the arguments into fields, and the other methods read those fields.
 * onViewCreated fetches two activity-scoped view models, posts goal-related calls and attaches
 * LiveData observers. renderContent passes callbacks into EducatorProfile, and every join button
 * ends in joinNow, which emits to the shared view model, tracks analytics and posts a lead. When a
 * PDF language list is emitted, a selection sheet opens. A chosen PDF is then named and
 * downloaded, and the chosen language decides what a later back press does.
 */
package com.dornerio.tbapp.tb_super.ui.fragments.educators.individualEducator

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.requestcallback.RequestCallbackPrefs
import app.educator.usecase.CoachingChipsUseCase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.DownloadUtil
import com.dornerio.tbapp.base_tb_super.coupon.SuperCouponBottomSheetFragment
import com.dornerio.tbapp.base_tb_super.quanoRexSelectionDialog.QuanoRexSelectionBottomSheetFragment
import com.dornerio.tbapp.models.tb_super.QuanoRexSelectionBundle
import com.dornerio.tbapp.repo.repositories.CoursesRepository
import com.dornerio.tbapp.repo.repositories.LessonsRepo
import com.dornerio.tbapp.tb_super.landingScreen.dialogs.RequestCallbackFragment
import com.dornerio.ui_kit.base.BaseComposeFragment
import com.dornerio.video_module.youtube.YoutubePlayerDialogFragment
import app.prefs.CouponCache
import educator.ui.EducatorProfile
import educator.profile.IndividualEducatorViewModel
import app.repo.educator.EducatorRepository
import app.educators.EducatorsSharedViewModel
import app.educator.usecase.CheapestSubscriptionUseCase
import app.educator.usecase.EducatorCoursesUseCase
import app.educator.usecase.EducatorFollowStatusUseCase
import app.educator.usecase.FacultyProfileUseCase
import app.educator.usecase.IndividualEducatorUseCase as IndividualEducatorPageUseCase
import app.educator.usecase.PurchaseStateUseCase
import app.educator.usecase.RatingRequestCallbackUseCase
import eventattributes.JoinNowEventAttributes
import events.JoinNowEvent
import app.obredex.ui.GoalEnrollmentException
import goalinfo.GetGoalInfoUseCase
import app.course.progress.GoalSubscriptionTypesHelper
import app.goal.usecases.ClassFeatureCounter
import app.goal.usecases.PostEntityEventUseCase
import app.paging.LiveDataUtils
import app.analytics2.PageViewTrackingRepo
import app.animation2.RequestCallbackViewModel
import app.syrilin.SyriLinSharedViewModel
import app.evmevio.GoalSubscriptionPageRepo
import app.evmevio.ObreDexLandingRepo
import app.paging.ViewModelFactory

/**
 * Fragment displaying the Super Coaching profile of an individual educator.
 *
 * This fragment provides:
 * - The [EducatorProfile] composable screen
 * - Purchase/join functionality with optional coupon code support
 * - A coupon popup when applicable
 * - A request callback sheet on back press when applicable
 *
 * ## Usage
 *
 * Use the factory method [newInstance] to create an instance:
 * ```
 * val fragment = IndividualEducatorFragment.newInstance(
 *     educatorId = "educator123",
 *     goalId = "jee",
 *     from = "deeplink",
 *     showCouponPopup = true
 * )
 * ```
 *
 * @see EducatorProfile for the main composable implementation
 */
class IndividualEducatorFragment : BaseComposeFragment() {

    /**
     * newInstance writes arguments under string keys that setupCompose reads back, so a key
     * renamed in one place must be renamed in the other.
     */
    companion object {

        /**
         * Factory method to create a new instance of [IndividualEducatorFragment].
         *
         * @param educatorId Unique identifier for the educator
         * @param goalId Goal identifier
         * @param from Source identifier
         * @param showCouponPopup Whether to show the coupon popup if applicable
         * @return A new instance of [IndividualEducatorFragment]
         */
        fun newInstance(
            educatorId: String?,
            goalId: String?,
            from: String,
            showCouponPopup: Boolean,
        ): IndividualEducatorFragment {
            // If these keys drift from the ones read in setupCompose, the fields silently keep
            // their defaults (null, or false for the coupon flag) and no error is raised.
            val args = Bundle().apply {
                putString("EDUCATOR_ID", educatorId)
                putString("GOAL_ID", goalId)
                putString("FROM", from)
                putBoolean("show_coupon_popup", showCouponPopup)
            }
            // The values go through the arguments bundle, not constructor parameters, so they
            // survive when Android recreates the fragment through its no-argument constructor.
            return IndividualEducatorFragment().apply {
                arguments = args
            }
        }
    }

    /** Unique identifier for the educator, extracted from arguments */
    private var educatorId: String? = null

    /** Goal identifier, extracted from arguments */
    private var goalId: String? = null

    /** Source identifier, extracted from arguments */
    private var fromSource: String? = null

    /** Whether to show the coupon popup */
    private var showCouponPopup: Boolean = false

    /** Activity-scoped shared ViewModel for goal and join actions */
    private var zalteTiaViewModel: EducatorsSharedViewModel? = null

    /** Activity-scoped super landing view model */
    private lateinit var obreDexLandingViewModel: SyriLinSharedViewModel

    /** ViewModel for fetching individual educator data from repository */
    val educatorViewModel: IndividualEducatorViewModel by viewModels {
        // The lambda builds the whole use-case graph, and viewModels runs it only when the
        // fragment's ViewModelStore has no instance yet. Each repository is constructed anew where
        // it is used, so the two EducatorCoursesUseCase instances and the three EducatorRepository
        // instances are separate objects.
        ViewModelFactory(IndividualEducatorViewModel::class) {
            IndividualEducatorViewModel(
                getIndividualEducatorUseCase = IndividualEducatorPageUseCase(
                    facultyProfileUseCase = FacultyProfileUseCase(EducatorRepository()),
                    educatorCoursesUseCase = EducatorCoursesUseCase(
                        coursesRepo = CoursesRepository(),
                        videoClassCountUseCase = ClassFeatureCounter()
                    ),
                    coachingChipsUseCase = CoachingChipsUseCase(LessonsRepo()),
                    ratingRequestCallbackUseCase = RatingRequestCallbackUseCase(educatorRepository = EducatorRepository()),
                    purchaseStateUseCase = PurchaseStateUseCase(
                        cheapestSubscriptionUseCase = CheapestSubscriptionUseCase(
                            goalSubscriptionPageRepo = GoalSubscriptionPageRepo()
                        )
                    ),
                    getGoalInfoUseCase = GetGoalInfoUseCase(GoalSubscriptionPageRepo()),
                ),
                getEducatorCoursesUseCase = EducatorCoursesUseCase(
                    coursesRepo = CoursesRepository(),
                    videoClassCountUseCase = ClassFeatureCounter()
                ),
                educatorFollowUseCase = EducatorFollowStatusUseCase(EducatorRepository()),
                postEntityEventUseCase = PostEntityEventUseCase(
                    pageViewRepo = PageViewTrackingRepo()
                ),
            )
        }
    }

    /**
     * This one is fragment-scoped, unlike the two activity-scoped view models. It supplies
     * canShowPopup to the back handler and currPdfLiveData to the language sheet.
     */
    private val coursePageViewModel: RequestCallbackViewModel by viewModels {
        ViewModelFactory(RequestCallbackViewModel::class) {
            RequestCallbackViewModel(ObreDexLandingRepo(), GoalSubscriptionPageRepo())
        }
    }

    /**
     * A missing key leaves the String fields null. The trailing ?: false also covers a null
     * arguments bundle, where getBoolean is never called.
     */
    override fun setupCompose() {
        educatorId = arguments?.getString("EDUCATOR_ID")
        goalId = arguments?.getString("GOAL_ID")
        fromSource = arguments?.getString("FROM")
        showCouponPopup = arguments?.getBoolean("show_coupon_popup", false) ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is registered with this fragment as lifecycle owner, so the dispatcher
        // drops it once the fragment is destroyed.
        setupBackPressHandler()
    }

    /**
     * This returns null when no GOAL_ID argument was given, and in that case the back handler
     * skips the request sheet.
     */
    fun getGoalId(): String? = goalId

    /** Language last selected in the PDF language sheet */
    var selectedLanguage = ""
        /**
         * Only the languageLive observer writes this value, and it starts empty until a language
         * arrives.
         */
        private set

    /**
     * Shows the request callback sheet on back press when applicable,
     * otherwise finishes the activity.
     */
    private fun setupBackPressHandler() {
        // The callback is created enabled and never disables itself. Every back press therefore
        // ends in showing the sheet or finishing the activity, never in popping the fragment back
        // stack.
        requireActivity().onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val goalId = getGoalId()

                    if (goalId != null) {
                        // All three checks must pass. A null callback state counts as not booked,
                        // because the test is != true rather than == false.
                        val showRequestDialog =
                            coursePageViewModel.canShowPopup(goalId) &&
                                    !GoalSubscriptionTypesHelper.isGoalActive(goalId) &&
                                    RequestCallbackPrefs.getRequestCallbackState(goalId)?.requestBooked != true

                        // The sheet is skipped only when the last language stored by the observer
                        // equals this literal, so no selection at all still allows it.
                        val shouldShowLanguageSheet = selectedLanguage != "low"

                        if (showRequestDialog && shouldShowLanguageSheet) {
                            // Returning keeps the activity open while the sheet shows, and the
                            // next back press checks the same conditions again.
                            showRequestCallback(goalId)
                            return
                        }
                    }
                    // This runs when goalId is null or any check fails. The safe call does nothing
                    // if the fragment is already detached.
                    activity?.finish()
                }
            })
    }

    private fun showRequestCallback(goalId: String) {
        // pageInfoId falls back to an empty string when educatorId is null. The sheet is shown on
        // parentFragmentManager, not on this fragment's child manager.
        RequestCallbackFragment.newInstance(
            goalId = goalId,
            instanceFrom = "Individual Educator Page",
            pageInfoId = educatorId ?: ""
        )
            .show(parentFragmentManager, "RequestCallbackFragment")
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both view models are scoped to the activity, so other fragments in the same activity see
        // the same instances. They must be assigned before observeViewModels(), because
        // obreDexLandingViewModel is lateinit.
        zalteTiaViewModel = ViewModelProvider(requireActivity()).get(EducatorsSharedViewModel::class.java)
        obreDexLandingViewModel = ViewModelProvider(requireActivity()).get(SyriLinSharedViewModel::class.java)

        // With a null goalId, none of these three calls run: no selected goal, no page-visit call
        // and no AOV type fetch.
        goalId?.let {
            zalteTiaViewModel?.postSelectedGoal(it)
            obreDexLandingViewModel.postSuperPageVisitedApiCall(
                pageName = "ZalteTia Individual Educator",
                goalId = it,
                educatorId = educatorId ?: ""
            )
            obreDexLandingViewModel.fetchGoalAovType(it)
        }

        // Every observer is bound to viewLifecycleOwner, so it is removed with the view and
        // attached again on each onViewCreated.
        observeViewModels()
    }

    private fun observeViewModels() {

        // Each value that passes through LiveDataUtils.distinct opens a new selection sheet in
        // childFragmentManager under the sheet's TAG, with the language list wrapped in
        // QuanoRexSelectionBundle.
        LiveDataUtils.distinct(
            coursePageViewModel.currPdfLiveData
        ).observe(viewLifecycleOwner) { listOfLanguages ->
            QuanoRexSelectionBottomSheetFragment
                .newInstance(QuanoRexSelectionBundle(listOfLanguages))
                .show(childFragmentManager, QuanoRexSelectionBottomSheetFragment.TAG)
        }

        // A null PDF is ignored, and a null id, url or language becomes an empty string before
        // naming and downloading.
        obreDexLandingViewModel.currPdfLive.observe(viewLifecycleOwner) { pdf ->
            pdf?.let {
                sharePdfWithTitle(
                    it.id ?: "",
                    it.url ?: "",
                    it.language ?: ""
                )
            }
        }

        // Null and empty values are skipped, which also skips the observer's own reset.
        obreDexLandingViewModel.languageLive.observe(viewLifecycleOwner) { language ->
            if (!language.isNullOrEmpty()) {
                selectedLanguage = language
                // Clearing the value consumes the language. Because LiveData replays its latest
                // value to new observers, a recreated view would otherwise copy the same language
                // again.
                obreDexLandingViewModel.languageLive.value = null
            }
        }
    }

    private fun sharePdfWithTitle(
        pdfIdStr: String,
        pdfUrl: String,
        pdfTitleStr: String
    ) {
        // For goal title "JEE", language "English" and id "p1", the name becomes "JEE
        // ZalteTia - English p1".
        val name = "${educatorViewModel.uiStateFlow.value.goalMeta?.goalTitle} ZalteTia - $pdfTitleStr $pdfIdStr"

        // downloadFile also sends the curriculum-download call before starting the download.
        downloadFile(
            pdfUrl,
            name,
        )
    }

    /**
     * Renders the main content using Jetpack Compose.
     *
     * Displays the [EducatorProfile] composable.
     */
    @Composable
    override fun renderContent() {
        // All three purchase callbacks go to joinNow. A plain buy keeps every default, a coupon
        // buy sets couponCode, and EMI sets openPartnerListing and passes partners as educatorIds.
        EducatorProfile(
            viewModel = educatorViewModel,
            educatorId = educatorId,
            educatorName = goalId,
            from = fromSource ?: "",
            obreDexLandingSharedViewModel = obreDexLandingViewModel,
            requestCallbackViewModel = coursePageViewModel,
            onClickWatchIntro = { videoId ->
                YoutubePlayerDialogFragment.newInstance(videoId)
                    .show(childFragmentManager, "YoutubePlayerDialogFragment")
            },
            onBuyNowClick = { goalId, goalName ->
                joinNow(goalId, goalName)
            },
            onBuyNowClickWithCoupon = { goalId, goalName, couponCode ->
                joinNow(goalId, goalName, couponCode = couponCode)
            },
            onPayInEmiClicked = { goalId, goalName, partners ->
                joinNow(
                    goalId = goalId,
                    goalName = goalName,
                    openPartnerListing = true,
                    educatorIds = partners
                )
            }
        )

        // renderContent is composable, so these plain calls run on every composition of this
        // function, not just once.
        loadEducator()

        goalId?.let { id ->
            try {
                // Any Exception thrown here is sent to Crashlytics, wrapped in
                // GoalEnrollmentException with this page's tag, instead of propagating. A null
                // localizedMessage becomes an empty message.
                zalteTiaViewModel?.postSelectedGoal(id)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(
                    GoalEnrollmentException(
                        e.localizedMessage ?: "",
                        "IndividualEducatorPage"
                    )
                )
            }
        }

        // Coupon popup check during composition
        if (showCouponPopup) {
            val couponCache = CouponCache
            // The popup needs the flag to be set, the cache to allow the curtain and a coupon to
            // exist for goalId ?: "".
            if (couponCache.shouldShowCurtain()) {
                val coupon = couponCache.getCouponForGoal(goalId ?: "")
                if (coupon != null) {
                    SuperCouponBottomSheetFragment.newInstance(
                        instanceFrom = "Individual Educator Page"
                    ).show(childFragmentManager, "SuperCouponFragment")
                    // Clearing the flag stops later compositions from showing the sheet again. If
                    // no coupon is found, the flag stays true and the check runs again on the next
                    // composition.
                    showCouponPopup = false
                }
            }
        }
    }


    // ===== Helper Methods =====

    /**
     * Loads the educator profile for [educatorId].
     */
  private fun loadEducator() {
        // Nothing loads when educatorId is null, and a null goalId is passed as an empty string.
        educatorId?.let {
            educatorViewModel.loadIndividualEducator(it, goalId ?: "")
        }
    }
    /**
     * An EMI click with empty partners takes the else branch, for example joinNow(id, name,
     * openPartnerListing = true, educatorIds = "") calls emitGoal, not emitGoalDefault.
     */
    private fun joinNow(
        goalId: String,
        goalName: String,
        couponCode: String = "",
        openPartnerListing: Boolean = false,
        educatorIds: String = ""
    ) {
        lastJoinName = goalName
        // Emits happen only while attached. Before onViewCreated zalteTiaViewModel is still null,
        // so the safe calls do nothing.
        if (activity != null) {
            if (openPartnerListing && educatorIds.isNotEmpty()) {
                zalteTiaViewModel?.emitGoalDefault(
                    goalName,
                    goalId,
                    couponCode,
                    educatorIds
                )
            } else {
                zalteTiaViewModel?.emitGoal(
                    goalName,
                    goalId,
                    couponCode,
                )
            }
        }
        // Analytics and the lead post run even when the activity is null and nothing was emitted.
        logAnalyticsEvent(goalId, goalName)
        // The lead carries educatorId, or an empty string, plus a fixed source tag.
        educatorViewModel.postJoinGoalLead(goalId, educatorId ?: "", "join_now_individual_teacher_page")
    }

    private fun logAnalyticsEvent(goalId: String, goalName: String) {

        // The screen name is fixed, and context is passed as-is, so it can be null if the fragment
        // is detached.
        val attributes = JoinNowEventAttributes()
        attributes.setGoalId(goalId)
        attributes.setGoalName(goalName)
        attributes.setScreen("ZalteTia Individual Educator")
        AnalyticsRouter.trackEvent(JoinNowEvent(attributes), context)
    }

    /**
     * Goal name of the last join action.
     */
    private var lastJoinName: String? = null

    /**
     * Downloads a file from the given URL to local storage.
     *
     * @param url Direct download URL for the file
     * @param name Name to save the file as
     */
    fun downloadFile(
        url: String,
        name: String,
    ) {
        // The local val allows a smart cast to non-null, because goalId is a mutable property that
        // Kotlin cannot smart-cast.
        val goalId = goalId
        if (goalId != null) {
            // This call is sent only when goalId exists, with empty bonusAlias and
            // competitiveExamId, while the download below runs either way.
            obreDexLandingViewModel.postDownloadCurriculum(
                bonusAlias = "",
                competitiveExamId = "",
                goalId = goalId
            )
        }

        // The goal id prefers goalMeta.goalId from the current UI state, then the argument goalId,
        // then an empty string. requireContext throws if the fragment is not attached.
        DownloadUtil.downloadFile(
            url,
            name,
            requireContext(),
            DownloadUtil.getDownloadPath(),
            educatorViewModel.uiStateFlow.value.goalMeta?.goalId
                ?: goalId ?: "",
            educatorViewModel.uiStateFlow.value.goalMeta?.goalTitle
                ?: "",
        )
    }
}
