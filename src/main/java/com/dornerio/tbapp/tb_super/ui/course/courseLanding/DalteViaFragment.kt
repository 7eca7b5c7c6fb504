/*
 * Hosts a Compose course landing screen. setupCompose copies the course id, goal id, source and
 * Intercom flag out of the arguments that newInstance writes, and renderContent passes them to
 * DalteViaScreen along with the ViewModels. Buy, coupon and EMI clicks from the screen all run
 * through joinCourse, which sets the title, opens a GoalSubscriptionBottomSheet and records
 * tracking and a lead. Activity-scoped SyriLinSharedViewModel and RequestCallbackViewModel
 * instances feed LiveData that this fragment observes to finish the activity, show a language
 * sheet, store the language and start PDF downloads. A back-press handler either finishes the
 * activity or first offers a callback request.
 */
package com.dornerio.tbapp.tb_super.ui.course.courseLanding

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import app.requestcallback.RequestCallbackPrefs
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.IntercomLauncher
import com.dornerio.tbapp.base.utils.DownloadUtil
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.base_tb_super.goalsubscription.GoalSubscriptionBottomSheet
import com.dornerio.tbapp.base_tb_super.quanoRexSelectionDialog.QuanoRexSelectionBottomSheetFragment
import com.dornerio.tbapp.models.tb_super.QuanoRexSelectionBundle
import com.dornerio.tbapp.models.tb_super.goalpage.CurrPdf
import com.dornerio.tbapp.tb_super.landingScreen.dialogs.RequestCallbackFragment
import com.dornerio.ui_kit.base.BaseComposeFragment
import com.dornerio.video_module.youtube.YoutubePlayerDialogFragment
import educator.profile.EducatorProfileViewModel
import app.analytics.ZalteTiaPageVisitedEventAttributes
import app.analytics.events.ZaltetiaPageVisitedEvent
import app.obredex.ui.GoalEnrollmentView
import app.course.progress.GoalPassUtils
import io.intercom.android.sdk.UserAttributes
import app.paging.LiveDataUtils
import app.animation2.RequestCallbackViewModel
import app.course.landing.DalteViaViewModel
import app.course.landing2.DalteViaScreen
import app.course.landing2.trackEntityExplored
import supercourseui.trackZalteTiaCourse
import app.syrilin.SyriLinSharedViewModel
import app.paging.viewModelFactoryOf

class DalteViaFragment : BaseComposeFragment(), GoalEnrollmentView {

    companion object {
        fun newInstance(
            courseId: String?,
            goalId: String?,
            from: String?,
            showIntercom: Boolean
        ) = DalteViaFragment().apply {
            // These keys must match the ones setupCompose reads. Null ids are stored as null and
            // read back as null.
            arguments = Bundle().apply {
                putString("COURSE_ID", courseId)
                putString("GOAL_ID", goalId)
                putString("FROM", from)
                putBoolean("SHOW_INTERCOM", showIntercom)
            }
        }
    }

    /**
     * Stays null until joinCourse sets it to the chosen goal name, and title shows it as an empty
     * string until then.
     */
    var titleText: String? = null
        private set
    private var courseId: String? = null
    /**
     * Assigned in onViewCreated, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var obreDexLandingViewModel: SyriLinSharedViewModel
    /**
     * The back handler reads this when back is pressed, so the value setupCompose gives it decides
     * whether a callback may be offered.
     */
    var goalId: String? = null
    private var from: String? = null
    private lateinit var activitySharedViewModel: SyriLinSharedViewModel

    /**
     * Kept so that onDismiss can close the sheet that showSubscriptionSheet last opened.
     */
    private var goalSubscriptionSheet: GoalSubscriptionBottomSheet? = null

    /**
     * Created on first access through DalteViaViewModelInit, which builds it with
     * DalteViaViewModelFactory.
     */
    val educatorProfileViewModel: EducatorProfileViewModel by createViewModelLazy(
        EducatorProfileViewModel::class,
        ParentViewModelStoreProducer(FragmentProvider(this)),
        factoryProducer = DalteViaViewModelInit
    )

    val dalteViaViewModel: DalteViaViewModel by createViewModelLazy(
        DalteViaViewModel::class,
        NestedViewModelStoreProducer(ParentFragmentProvider(this)),
        factoryProducer = {
            viewModelFactoryOf(
                DalteViaViewModel::class,
                viewModelFactory = CourseLandingComponentFactory(this@DalteViaFragment)
            )
        }
    )

    // Shared with the hosting activity
    private val requestCallbackViewModel: RequestCallbackViewModel by createViewModelLazy(
        RequestCallbackViewModel::class,
        ViewModelStoreProducer { requireActivity() },
        factoryProducer = ActionViewModelInit
    )

    /**
     * Set only by onLanguageChanged, and only to a non-empty value. When it is "low", the back
     * handler finishes the activity instead of offering a callback.
     */
    var language = ""
        private set

    /**
     * setupCompose overwrites this with the argument value, or with null when there are no
     * arguments. onResume shows the launcher only when it is true.
     */
    private var showIntercom: Boolean? = true

    /**
     * Closes the sheet only while it is still attached. dismissAllowingStateLoss avoids the
     * exception that a normal dismiss throws after state has been saved.
     */
    override fun onDismiss() {
        goalSubscriptionSheet?.let {
            if (it.isAdded) {
                it.dismissAllowingStateLoss()
            }
        }
    }

    override val title: String
        get() = titleText.orEmpty()

    override val subtitle: String
        get() = goalId.orEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerBackHandler()
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume so the launcher is only visible while this screen is in front.
        IntercomLauncher.hideLauncher()
    }

    override fun onResume() {
        super.onResume()
        if (showIntercom == true) {
            // Passes 120 dp converted to pixels, together with attributes naming this screen and
            // the goal id.
            IntercomLauncher
                .showLauncher(UiUtils.dpToPx(120), userAttributes())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both fields fetch the same activity-scoped SyriLinSharedViewModel, so they always
        // refer to one instance.
        obreDexLandingViewModel = ViewModelProvider(requireActivity()).get(
            SyriLinSharedViewModel::class.java
        )
        activitySharedViewModel = ViewModelProvider(requireActivity()).get(
            SyriLinSharedViewModel::class.java
        )
        // The observers are tied to viewLifecycleOwner, so they stop with this view and are added
        // again if the view is recreated.
        observeViewModel()
        // This reads the current state snapshot. If the page model has not loaded yet, the event
        // carries an empty id and name.
        trackPageVisit(
            dalteViaViewModel.state.value.dalteViaPageUiModel?.goalMeta?.goalId.orEmpty(),
            dalteViaViewModel.state.value.dalteViaPageUiModel?.goalMeta?.goalTitle.orEmpty()
        )

        // Both shared-ViewModel calls run only when a goal id was supplied. The course id falls
        // back to an empty string.
        goalId?.let {
            obreDexLandingViewModel.postSuperPageVisitedApiCall("ZalteTia Course", it, courseId.orEmpty())
            obreDexLandingViewModel.fetchGoalAovType(it)
        }
    }

    @Composable
    override fun renderContent() {
        // The three purchase callbacks differ only in what they pass to joinCourse: no coupon and
        // no EMI, the entered coupon, or the EMI flag with the given subtypes.
        DalteViaScreen(
            courseId = courseId,
            courseSlug = goalId,
            fragmentManager = parentFragmentManager,
            viewModel = dalteViaViewModel,
            educatorProfileViewModel = educatorProfileViewModel,
            courseName = from,
            obreDexLandingSharedViewModel = obreDexLandingViewModel,
            requestCallbackViewModel = requestCallbackViewModel,
            onClickWatchIntro = { url ->
                YoutubePlayerDialogFragment.newInstance(url).show(
                    childFragmentManager,
                    "YoutubePlayerDialogFragment"
                )
            },
            onBuyNowClick = { id, name ->
                joinCourse(id, name, "", false, "")
            },
            onBuyNowClickWithCoupon = { id, name, couponCode ->
                joinCourse(id, name, couponCode, false, "")
            },
            onPayInEmiClicked = { goalId, goalName, subtypes ->
                joinCourse(goalId, goalName, "", true, subtypes)
            }
        )
        postEntityClick()

        // Keyed on Unit, so the goal is posted once each time this content enters composition, and
        // only for a non-blank goal id.
        LaunchedEffect(key1 = Unit) {
            if (!goalId.isNullOrBlank()) {
                educatorProfileViewModel.postSelectedGoal(goalId.orEmpty())
            }
        }
    }

    /**
     * The keys match newInstance. With no arguments, every field becomes null, including
     * showIntercom.
     */
    override fun setupCompose() {
        courseId = arguments?.getString("COURSE_ID")
        goalId = arguments?.getString("GOAL_ID")
        from = arguments?.getString("FROM")
        showIntercom = arguments?.getBoolean("SHOW_INTERCOM")
    }

    // Offers a callback request on back press when one may be shown and none is booked yet
    private fun registerBackHandler() {
        // Passing this fragment as owner keeps the callback active only while the fragment is at
        // least started, and removes it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(
            true
        ) {
            override fun handleOnBackPressed() {
                // With no goalId the callback disables itself and passes the press on.
                if (goalId == null) {
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
                // Example: goal "g1" may show a popup, is not active, has no booked request and
                // language is "". The callback dialog is shown and the activity stays open, so the
                // next press runs this check again. An active goal or a blocked popup finishes the
                // activity at once.
                goalId?.let { goalIdNonNull ->
                    if (requestCallbackViewModel.canShowPopup(goalIdNonNull) && !GoalPassUtils.isGoalActive(
                            goalIdNonNull
                        )
                    ) {
                        // Null prefs count as not booked, so the dialog is offered.
                        val requestCallbackPrefs = RequestCallbackPrefs.getCallbackState(goalIdNonNull)
                        if (requestCallbackPrefs?.requestBooked == true || language == "low") {
                            activity?.finish()
                        } else {
                            showRequestCallback(goalIdNonNull)
                        }
                    } else {
                        activity?.finish()
                    }
                }
            }
        })
    }

    private fun observeViewModel() {
        requestCallbackViewModel.popupTrigger.observe(viewLifecycleOwner, this::onFinishSignal)

        // Each emitted list of languages opens a new selection sheet in the child fragment
        // manager.
        LiveDataUtils.toLiveData(requestCallbackViewModel.currPdfLiveData)
            .observe(viewLifecycleOwner) { languages ->
                QuanoRexSelectionBottomSheetFragment.newInstance(
                    QuanoRexSelectionBundle(languages)
                ).show(childFragmentManager, QuanoRexSelectionBottomSheetFragment.TAG)
            }
        obreDexLandingViewModel.currPdfLive.observe(viewLifecycleOwner, this::onCurrPdf)

        val landingViewModel = obreDexLandingViewModel
        landingViewModel.languageLive.observe(viewLifecycleOwner) { language ->
            this@DalteViaFragment.onLanguageChanged(landingViewModel, language)
        }
    }

    /**
     * Keeps a non-empty language for the back handler, then sets the LiveData to null so a handled
     * value is not delivered again to a later observer. The null emission this causes returns at
     * the empty check.
     */
    private fun onLanguageChanged(
        viewModel: SyriLinSharedViewModel,
        language: String?
    ) {
        if (language.isNullOrEmpty()) {
            return
        }
        this.language = language
        viewModel.languageLive.value = null
    }

    /**
     * A missing id, url or language becomes an empty string before the download title is built.
     */
    private fun onCurrPdf(pdf: CurrPdf?) {
        if (pdf != null) {
            downloadPdf(
                pdf.id.orEmpty(),
                pdf.url.orEmpty(),
                pdf.language.orEmpty()
            )
        }
    }

    private fun onFinishSignal(shouldFinish: Boolean) {
        if (shouldFinish) {
            activity?.finish()
        }
    }

    /**
     * The sheet opens only while the fragment has an activity, and tracking needs both the page
     * model and its course overview. The lead is posted in every case with the fixed source tag
     * and the course id or an empty string.
     */
    private fun joinCourse(
        id: String,
        name: String,
        couponCode: String,
        payInEmi: Boolean,
        subTypes: String
    ) {
        titleText = name
        activity?.let {
            showSubscriptionSheet(
                id,
                name,
                couponCode,
                if (payInEmi) "payInEMI" else "",
                subTypes
            )
        }
        dalteViaViewModel.state.value.dalteViaPageUiModel?.let { data ->
            data.courseOverView?.let { courseOverview ->
                trackEntityExplored(
                    courseOverview.courseName,
                    name,
                    requireContext(),
                    "JoinZalteTia",
                    "JoinZalteTia"
                )
            }
        }
        dalteViaViewModel.postJoinGoalLead(
            id,
            courseId.orEmpty(),
            "join_now_individual_course_page"
        )
    }

    private fun postEntityClick() {
        // The click is posted only when a course id is present.
        courseId?.let {
            dalteViaViewModel.postEntityClickEvent(it)
        }
    }

    private fun trackPageVisit(goalId: String, goalName: String) {
        val attributes = ZalteTiaPageVisitedEventAttributes(
            productID = goalId,
            productName = goalName,
            screen = "ZalteTia Course"
        )
        AnalyticsRouter.trackEvent(ZaltetiaPageVisitedEvent(attributes), requireContext())
    }

    private fun downloadPdf(
        id: String,
        url: String,
        language: String
    ) {
        // If goalMeta is missing the concatenation yields the literal "null", e.g. "null
        // ZalteTia - English 42".
        val curriculumTitle =
            dalteViaViewModel.state.value.dalteViaPageUiModel?.goalMeta?.goalTitle + " ZalteTia - " + language + " " + id
        downloadCurriculum(url, curriculumTitle)
    }

    /**
     * goalId is passed as it is and may be null when no goal id was supplied.
     */
    private fun userAttributes(): UserAttributes {
        return UserAttributes.Builder()
            .withCustomAttribute("currentScreenName", "ZalteTia Course")
            .withCustomAttribute("goalId", goalId)
            .build()
    }

    /**
     * Shown on the parent fragment manager, with the course id or an empty string as the page
     * info.
     */
    private fun showRequestCallback(goalId: String) {
        RequestCallbackFragment.newInstance(
            goalId,
            instanceFrom = "Super Course Page",
            pageInfoId = courseId.orEmpty()
        ).show(parentFragmentManager, "RequestCallbackFragment")
    }

    /**
     * With a non-empty coupon such as "SAVE10", cardType is "onPageComponent" and the course id
     * plus three fixed strings are also passed. With an empty coupon, cardType is "" and only the
     * base arguments, pay mode and partners are passed. The sheet is stored so that onDismiss can
     * close it.
     */
    private fun showSubscriptionSheet(
        id: String,
        name: String,
        coupon: String,
        paymentMode: String,
        subscriptionTypes: String
    ) {
        goalSubscriptionSheet = if (coupon.isNotEmpty()) {
            val cardType = if (coupon.isEmpty()) "" else "onPageComponent"
            GoalSubscriptionBottomSheet.newInstance(
                id,
                name,
                "ZalteTia Course",
                coupon,
                cardType,
                courseId.orEmpty(),
                "individualCoursePage",
                "goal",
                "coupon_component",
                payMode = paymentMode,
                partners = subscriptionTypes
            )
        } else {
            val cardType = if (coupon.isEmpty()) "" else "onPageComponent"
            GoalSubscriptionBottomSheet.newInstance(
                id,
                name,
                "ZalteTia Course",
                coupon,
                cardType,
                payMode = paymentMode,
                partners = subscriptionTypes
            )
        }
        goalSubscriptionSheet?.show(parentFragmentManager, "GoalSubscriptionBottomSheet")
    }

    /**
     * Posts the download to the shared ViewModel only when the page model has a goal id, and
     * records the tracking event even when goalMeta is null. It then downloads using the page's
     * goal id, falling back to the fragment's goalId and then to an empty string, and the goal
     * title or an empty string.
     */
    fun downloadCurriculum(url: String, name: String) {
        dalteViaViewModel.state.value.dalteViaPageUiModel?.goalMeta?.goalId?.let {
            obreDexLandingViewModel.postDownloadCurriculum(
                "",
                "",
                it
            )
        }
        val goalMeta = (dalteViaViewModel.state.value.dalteViaPageUiModel?.goalMeta)
        trackZalteTiaCourse(goalMeta, requireContext())
        DownloadUtil.download(
            url,
            name,
            requireContext(),
            DownloadUtil.getScript(),
            dalteViaViewModel.state.value.dalteViaPageUiModel?.goalMeta?.goalId ?: (
                goalId
                    ?: ""
                ),
            dalteViaViewModel.state.value.dalteViaPageUiModel?.goalMeta?.goalTitle ?: ""
        )
    }
}
