/*
 * Shows the mini analysis of a finished test or quiz as a vertical RecyclerView list, together
 * with pass, coupon, course-selling and navigation actions. onCreateView inflates the binding and
 * onViewCreated runs init, which reads the arguments, builds the view models, registers observers
 * and sets up the list; onResume then asks TestPromotionViewModel for the list. Each list result
 * goes through handleTestListSuccess, which stores it in itemList, records draroToResponse for
 * analytics, adds a "view all" header and submits it to DashboardItemAdapter. A later
 * course-selling result is spliced into a copy of that list after the mini analysis item. Pass and
 * coupon sheets report back through TalneVikViewModel, TBPassBottomSheetViewModel and
 * DraveToViewModel, and their results lead to payment in a BasePaymentActivity host, while payment
 * and refresh signals also arrive over EventBus between onStart and onStop.
 */
package com.dornerio.tbapp.android.ui.activities.testpromotion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.TestPromotionBinding
import com.dornerio.tbapp.allPayments.fragment.CouponAppliedDialogFragment
import com.dornerio.tbapp.allPayments.fragment.PassPromotionKnowMoreFragment
import com.dornerio.tbapp.analytics.AnalyticsConfig
import com.dornerio.tbapp.analytics.AnalyticsRouter
import app.flags.FeatureFlags
import com.dornerio.tbapp.analytics.IntercomUserUpdater
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.ReferralEventAttributes
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.notes.SymeVanActivity
import com.dornerio.tbapp.android.tbpass.tbPassBottomSheet.TBPassBottomSheet
import com.dornerio.tbapp.android.ui.activities.courseVideo.CourseVideoActivity
import com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.nextActivitiesSchedule.NextActivitiesScheduleDialogFragment
import com.dornerio.tbapp.android.ui.activities.recommendation.RecommendationActivity
import com.dornerio.tbapp.android.ui.activities.stateHandling.module.ModuleStateHandlingActivity
import com.dornerio.tbapp.android.ui.activities.testpromotion.testSeries.TestSeriesDetailsBottomSheetFragment
import com.dornerio.tbapp.base.BaseUiModule
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.base_pass.talnevik.TalneVikBottomSheet
import com.dornerio.tbapp.draveTo.DraveToBottomSheet
import com.dornerio.tbapp.feedback.commonFeedback.CommonFeedbackExtras
import com.dornerio.tbapp.masterclass.ui.allSeries.AllMasterclassSeriesActivity
import com.dornerio.tbapp.models.SectionTitle2Clicked
import com.dornerio.tbapp.models.bundles.DraveToBundle
import com.dornerio.tbapp.models.bundles.TBPassBottomSheetBundle
import com.dornerio.tbapp.models.coupon.CouponCodeResponse
import com.dornerio.tbapp.models.course.CourseModuleResponse
import com.dornerio.tbapp.models.course.NextActivity
import com.dornerio.tbapp.models.course.SectionInfo
import com.dornerio.tbapp.models.velviRa.VelviRaResponse
import com.dornerio.tbapp.models.dynamicCoupons.DraveToResponse
import com.dornerio.tbapp.models.events.EventGsonTBPass
import com.dornerio.tbapp.models.exam.examDetailResponse.ExamResponses
import com.dornerio.tbapp.models.exam.examEntitiesResponse.TestSeries
import com.dornerio.tbapp.models.exam.examScreen.ClassToReload
import com.dornerio.tbapp.models.exam.examScreen.RefreshFragment
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.Lesson
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.LessonsModel
import com.dornerio.tbapp.models.params.ZaltetiaFragmentParams
import com.dornerio.tbapp.models.passes.TBPass
import com.dornerio.tbapp.models.payment.PaymentSuccessEvent
import com.dornerio.tbapp.models.referral.referralCard.ReferralCardResponse
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.ComponentClickedData
import com.dornerio.tbapp.models.tb_super.faculty.EducatorActivityBundle
import com.dornerio.tbapp.models.testpromotion.TestPromoStartParams
import com.dornerio.tbapp.models.tests.DataForReattemptingTest
import com.dornerio.tbapp.models.tests.draroTo.DraroToResponse
import com.dornerio.tbapp.models.tests.testPromotion.testSeriesDetails.TestSeriesDetails
import com.dornerio.tbapp.models.weldeZo.OptInConfirmationFragmentBundle
import com.dornerio.tbapp.models.weldeZo.WhatsappTextTriple
import com.dornerio.tbapp.network.RetrofitErrorUtils as HttpExceptionUtils
import com.dornerio.tbapp.network.NetworkUtils
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.payment.BasePaymentActivity
import com.dornerio.tbapp.payment.PaymentCompletion
import com.dornerio.tbapp.repo.repositories.DraveToRepository
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.test.solutions.reattemptScreen.QuestionsReattemptActivity
import com.dornerio.tbapp.test.norveRa.UpgradeToSuperDialogFragment
import app.coupon.dynamic.DraveToViewModel
import velvira.VelviRaViewModel
import app.helper.ModelMapper
import app.helper.ClassProgressHelper
import app.util2.TimeUtils
import de.greenrobot.event.EventBus
import app.exam2.SectionItemOffsetDecoration
import app.testattempt.TestAttemptStartParams
import app.testattempt.TestAttemptLauncher
import app.enroll.targets.EnrollTestTargetViewModel
import app.analytics.ZalmeRenClickedEventAttributes as GoalSuggestionsClickedAttributes
import app.analytics.ZalmeRenEventAttributes as GoalSuggestionsViewedAttributes
import eventattributes.MiniAnalysisAttributes
import app.analytics.TestResultEventState
import com.dornerio.tbapp.base.utils.AppInfoUtils
import eventattributes.TestAnalysisAttributes
import app.analytics.events.ZaltetiaGoalSuggestionsClickedEvent as GoalSuggestionsClickedEvent
import app.analytics.events.GoalSuggestionsViewedEvent
import events.MiniAnalysisViewedEvent
import app.analytics.events.TalneVikProceededToPaymentEvent
import app.analytics.events.PassEventInfo
import events.ReferralEvent
import events.TestAnalysisEvent
import com.dornerio.tbapp.feedback.commonFeedback.CommonFeedbackBottomSheetDialogFragment
import com.dornerio.tbapp.feedback.commonFeedback.CommonFeedbackBottomSheetExtras
import app.masterclass.SectionLabelName
import io.intercom.android.sdk.UserAttributes
import app.paging.toLiveData
import app.valtara.LegacyModule
import app.passes.TalneVikViewModel
import app.prefs.AppPrefs
import app.testpromotion2.DashboardItemAdapter
import app.testpromotion2.ListItemOffsetDecoration
import app.testpromotion2.TestPromotionViewModel
import analysis.holders.ReattemptDialogHelper
import retrofit2.HttpException
import app.syrilin.SyriLinSharedViewModel
import app.obredex.ui.BaseObreDexModule
import pass.ui.PassViewModelFactory
import pass.ui.TBPassBottomSheetViewModel
import app.welnonex.TestSolutionSharedViewModel
import app.ui3.EventObserver
import app.paging.TextFormatter as NameFormatter
import app.paging.ViewModelFactory
import java.util.Date

class TestPromotionFragment : BaseFragment() {
    /**
     * Adapter position of the first ReferralCardResponse in the last submitted list, written by
     * submitAndFindReferral and compared with the last visible position in the scroll listener. A
     * list without a referral card leaves the previous value in place, which is 0 before any list
     * has loaded.
     */
    internal var referredByCardIndex = 0
    /**
     * Empty until readStartParams copies it from "start_params". While it stays empty,
     * fetchTestPromotion and fetchTestPromotionPage send no request at all.
     */
    private var testId = ""
    private var batchId = ""
    private var isFullAnalysis = false
    private var endTime = Date(0L)
    private var testType = "QUIZ"
    private var courseId = ""
    private var examResponses: ExamResponses? = null
    private var testName = ""
    /**
     * Read once when the fragment object is constructed, so a change to the Intercom setting later
     * does not affect setUserAttributesTest for this instance.
     */
    private val analyticsEnabled = AnalyticsConfig.isIntercomEnabled()
    internal var isLiveModule = false
    private var showFeedback = false
    private var isQuiz = false
    private var isScholarshipTest = false
    private var scholarshipId = ""

    /**
     * Created lazily on first access, which is the observer registration in observeViewModels.
     * handleTestListSuccess later asks it for course-selling data for courseId, and the result
     * arrives in handleResult.
     */
    val velviRaViewModel: VelviRaViewModel by createViewModelLazy(
        VelviRaViewModel::class,
        SecondaryStoreSupplier(FragmentSupplier(this))
    )

    private var masterclassId = ""
    /**
     * Not reassigned in this class, so fetchTestPromotion always asks for page 1. Paged requests
     * from selectedPosition use the page number delivered by that observer instead of this field.
     */
    private var pageNumber = 1
    /**
     * Sent to the view model as isSubscribed in every promotion request.
     */
    private var isFromQuizAttempt: Boolean = false
    internal lateinit var binding: TestPromotionBinding
    /**
     * onResume refetches the list only while this is true and then sets it back to true.
     * openQuestionsReattempt clears it before launching the reattempt screen, so the single resume
     * that follows the return from that screen skips the reload.
     */
    private var shouldRefetch: Boolean = true
    lateinit var tbPassBottomSheetViewModel: TBPassBottomSheetViewModel

    /**
     * Created lazily on first access. This can happen as early as readBundleArguments, which calls
     * getEntityDetails on it before observers are registered.
     */
    private val testPromotionViewModel: TestPromotionViewModel by createViewModelLazy(
        TestPromotionViewModel::class,
        TertiaryStoreSupplier(SecondaryFragmentSupplier(this)),
        factoryProducer = { ViewModelFactory(TestPromotionViewModel::class, ResourcesHolder(this)) }
    )

    /**
     * Lets the upgrade or enroll check run at most once per fragment instance;
     * checkUpgradeSuperDialog clears it after its first run.
     */
    private var shouldCheckUpgrade = true
    private var instanceFrom: String? = null
    private var secondCourseId: String? = null
    private var sectionId: String? = null
    private var sectionName: String? = null
    private var courseName: String? = null
    /**
     * True by default. readBundleArguments sets it to false when the fragment comes from the
     * select landing, or when all course and section arguments are present. Non-scholarship
     * fetches send it as isEnded, and a false value also enables the course-selling fetch and its
     * insertion into the list.
     */
    private var isEndedFlag = true

    // The pass pro sheet shares its view model when hosting this fragment, otherwise the activity does
    private val talneVikViewModel: TalneVikViewModel by createViewModelLazy(
        TalneVikViewModel::class,
        FragmentStoreSupplier {
            // Inside a TalneVikBottomSheet the view model is scoped to this fragment. Otherwise it
            // is scoped to the activity and shared with other screens there.
            if (parentFragment is TalneVikBottomSheet) this else requireActivity()
        }
    )

    /**
     * Filled by updateDraroToTitle from the primary target once the list has loaded, then passed
     * into educator bundles. It stays empty if an educator is opened before any DraroToResponse
     * arrives.
     */
    private var analyticsTitle = ""
    private var languages: MutableList<String> = mutableListOf()

    private lateinit var enrollTargetsViewModel: EnrollTestTargetViewModel
    lateinit var obreDexLandingSharedViewModel: SyriLinSharedViewModel
    private lateinit var testSolutionSharedViewModel: TestSolutionSharedViewModel
    /**
     * Created by initCouponViewModel. Callers use ?. on it, so a coupon request that arrives
     * before creation is dropped without error.
     */
    private var paymentViewModel: DraveToViewModel? = null
    /**
     * The benefits sheet opened by showPassBenefitsSheet; dismissPassSheet only closes this sheet,
     * not tbPassSheetAlt.
     */
    private var tbPassSheet: TBPassBottomSheet? = null
    private var enrollTargetsLoaded = false
    /**
     * Set once a test series sheet has actually been shown, so repeated testSeriesEvent signals
     * open it at most once per fragment instance.
     */
    private var testSeriesShown = false
    /**
     * Set by pushReferralVisitEvent and never reset here, so the referral visit event is sent at
     * most once per fragment instance.
     */
    internal var referralEventSent = false
    private var lastPassItem: Any? = null
    private var tbPassSheetAlt: TBPassBottomSheet? = null
    lateinit var adapter: DashboardItemAdapter
    private lateinit var itemDecorator: SectionItemOffsetDecoration
    /**
     * The list object from the last promotion result. insertFooterItem edits this same object in
     * place, so after a submit it already holds the "view all" header. showTestSeriesDetails,
     * showEnrollPopupIfNeeded and handleVelviRaSuccess read it.
     */
    private var itemList: ArrayList<Any>? = null
    private var draveToSheet: DraveToBottomSheet? = null
    /**
     * Set by trackTestAnalysis from the loaded list. It stays null until the first list result,
     * and buildDraroToAttributes and updateDraroToTitle skip their test-specific parts while it is
     * null.
     */
    private var draroToResponse: DraroToResponse? = null

    /**
     * EventBus calls this on the main thread, and only while the fragment is registered between
     * onStart and onStop. Only testId and the section's type are passed on to the recommendation
     * screen.
     */
    fun onEventMainThread(sectionTitle2Clicked: SectionTitle2Clicked) {
        val sectionTitleViewType2 = sectionTitle2Clicked.sectionTitleViewType2
        // The title and the known section names are looked up, but every section opens recommendations
        sectionTitleViewType2.getTitle(requireContext())
        getString(R.string.enrolled_courses)
        getString(R.string.full_length_courses)
        getString(R.string.quizzes)
        getString(R.string.practice)
        getString(R.string.videos)
        getString(R.string.subject_mastery_course)
        sectionTitleViewType2.any
        val type = sectionTitleViewType2.type
        val recommendationParam =
            RecommendationActivity.RecommendationStartParam(testId, type)
        RecommendationActivity.start(requireContext(), recommendationParam)
    }

    private fun initCouponViewModel() {
        // Created once per fragment instance; later calls skip it so observers are not added
        // twice. The factory lambda runs only when the store has no instance yet, so
        // buildPassCouponBundle reads talneVikViewModel lazily at that point.
        if (paymentViewModel == null) {
            paymentViewModel = ViewModelProvider(
                this,
                ViewModelFactory(DraveToViewModel::class) {
                    DraveToViewModel(DraveToRepository(), buildPassCouponBundle())
                }
            ).get(DraveToViewModel::class.java)

            // Dynamic coupon lists go through handleDynamicCouponsResult and end in
            // talneVikViewModel.applyDynamicCoupons. Loading and error states are ignored there.
            paymentViewModel?.couponsResult
                ?.toLiveData()
                ?.observe(viewLifecycleOwner) { onRequestResultReceived(it) }

            // Coupon apply results go to handleCouponResult. A success is forwarded to
            // talneVikViewModel.onCouponApplied, and an error shows a fixed toast.
            paymentViewModel?.applyCouponResult
                ?.toLiveData()
                ?.observe(viewLifecycleOwner) { handleCouponResult(it) }
        }
    }

    private fun onRequestResultReceived(resultState: RequestResult<out Any>) {
        handleDynamicCouponsResult(resultState)
    }

    /**
     * Runs when talneVikViewModel.selectedPass emits a pass. The pass's itemType, itemId and
     * coupon bundle are overwritten with fixed pass-page values before payment starts, so values
     * set earlier by the sheet do not reach the payment.
     */
    private fun startTalneVikPayment(pass: TBPass) {
        // Start payment
        pass.itemType = "passPage"
        pass.itemId = ""
        val passDefaults = getTalneVikDefaults()
        // The !! cannot fail here, because getTalneVikDefaults always fills all three keys.
        val forValue = passDefaults["_for"]!!
        val itemType = passDefaults["itemType"]!!
        val itemId = passDefaults["itemId"]!!
        pass.draveToBundle = DraveToBundle(forValue, itemType, itemId)

        val context = context
        // For an attached fragment, context is the host activity. Any host other than
        // BasePaymentActivity throws here, before payment starts and before the analytics event is
        // sent.
        if (context !is BasePaymentActivity) {
            throw IllegalArgumentException("ERROR: Pass pro fragment/bottomsheet should be added in BasePaymentActivity")
        }
        context.startPayment(pass)

        // Push pass proceeded event
        // TalneVikProceededToPaymentEvent reads the pass under these slots (productID = testName, ...).
        val talneVikEventAttributes = TestResultEventState()
        talneVikEventAttributes.testName = pass._id
        talneVikEventAttributes.testId = pass.title
        talneVikEventAttributes.questionCount = pass.oldCost
        talneVikEventAttributes.score = pass.cost
        talneVikEventAttributes.isCompleted = pass.couponApplied
        talneVikEventAttributes.referrer = pass.couponCode.orEmpty()
        // Carries the discount. For example, oldCost 999 and cost 799 give 200.
        talneVikEventAttributes.durationSec = pass.oldCost - pass.cost
        talneVikEventAttributes.userType = "TalneVikPitch"
        talneVikEventAttributes.screen = "TalneVikPitch"
        talneVikEventAttributes.type = "DraroTo"
        talneVikEventAttributes.subject = AppInfoUtils.getUserType()
        AnalyticsRouter.track(TalneVikProceededToPaymentEvent(talneVikEventAttributes), requireActivity())
    }

    /**
     * Must run before observeViewModels and initRV, because both read these lateinit fields.
     * EnrollTestTargetViewModel and TestSolutionSharedViewModel are scoped to the activity and
     * shared with its other screens, while the pass sheet and SyriLin view models belong to this
     * fragment.
     */
    private fun initViewModel() {
        enrollTargetsViewModel =
            ViewModelProvider(requireActivity()).get(EnrollTestTargetViewModel::class.java)
        tbPassBottomSheetViewModel =
            ViewModelProviders.of(this, PassViewModelFactory(resources)).get(
                TBPassBottomSheetViewModel::class.java
            )
        obreDexLandingSharedViewModel = ViewModelProvider(this).get(SyriLinSharedViewModel::class.java)
        testSolutionSharedViewModel =
            ViewModelProvider(requireActivity()).get(TestSolutionSharedViewModel::class.java)

        initCouponViewModel()
    }

    /**
     * Delivered by EventBus on the posting thread. Passes are refetched only when the key matches
     * the payment success key, and any other completion key is ignored.
     */
    fun onEvent(basePaymentEvent: PaymentCompletion) {
        if (basePaymentEvent.key == PaymentCompletion.paymentSuccessKey()) {
            tbPassBottomSheetViewModel.fetchTestPasses()
        }
    }

    /**
     * Only the SELECT_FRAGMENT target reloads this screen, and it does so through retry with the
     * current isEndedFlag.
     */
    fun onEventMainThread(refreshFragment: RefreshFragment) {
        if (refreshFragment.enum == ClassToReload.SELECT_FRAGMENT) {
            retry()
        }
    }

    fun onEventMainThread(event: PaymentSuccessEvent) {
        tbPassBottomSheetViewModel.fetchTestPasses()
    }

    /**
     * Does nothing when there is no triple, or when neither flag is set. It also does nothing
     * while detached, because context is then null.
     */
    private fun showWeldeZoPopUp(triple: WhatsappTextTriple?) {
        if (triple != null && (triple.shouldShowPopUp || triple.directlySendText)) {
            val bundle = OptInConfirmationFragmentBundle(
                "TestPromotionFragment",
                "live_test_report_card",
                triple.assetName, triple.directlySendText
            )
            context?.let {
                LegacyModule.sendToChannel(
                    Triple(it, bundle, LegacyModule.NavigationTarget.OPEN_WHATSAPP_OPT_IN_DIALOG)
                )
            }
        }
    }

    /**
     * The type slot can be written up to three times, and the last write wins. A non-live quiz
     * with isFree true and isLive false ends as "Free". Any test with isLive true ends as "Live".
     * Before the list loads, only testId, category or type, screen and source are set.
     */
    private fun buildDraroToAttributes(): MiniAnalysisAttributes {
        val attributes = MiniAnalysisAttributes()
        attributes.setTestId(testId)
        if (isQuiz) {
            if (isLiveModule) {
                attributes.setCategory("Live Quiz")
            } else {
                attributes.setType("Quiz")
            }
        } else if (isLiveModule) {
            attributes.setCategory("Live Test")
        } else {
            attributes.setCategory("Test")
        }
        if (draroToResponse != null) {
            attributes.setTestName(draroToResponse!!.data.draroTo.name)
            attributes.setMarks(draroToResponse!!.data.draroTo.marks)
        }
        attributes.setScreen("LiveTestPromotions")
        draroToResponse?.data?.draroTo?.target?.let {
            if (it.isNotEmpty()) attributes.setTargetName(it[0].title)
        }
        draroToResponse?.data?.draroTo?.isFree?.let {
            if (it) attributes.setType("Free") else attributes.setType("Paid")
        }
        draroToResponse?.data?.draroTo?.isLive?.let {
            // Also overwrites the fragment's isLiveModule with the server flag. Later fetches, the
            // referral page type and the enroll popup then use this value, while the adapter keeps
            // the value it was built with.
            isLiveModule = it
            if (isLiveModule) {
                attributes.setType("Live")
            }
        }
        attributes.setSource("DraroTo")
        return attributes
    }

    private fun setUserAttributesTest() {
        // Invoke push if analytics is enabled
        if (analyticsEnabled) {
            val userAttributes = UserAttributes.Builder()
                .withCustomAttribute("currentScreenName", "LiveTestPromotions")
                .build()
            IntercomUserUpdater.updateUser(userAttributes)
        }
    }

    /**
     * readStartParams must come first, because initRV passes isLiveModule and testName into the
     * adapter constructor. observeViewModels can run before initRV creates the adapter its
     * observers use, because LiveData only delivers to a view lifecycle owner once it has started,
     * which is after onViewCreated returns.
     */
    private fun init() {
        readStartParams()
        initViewModel()
        observeViewModels()
        initRV()
        initClickListeners()
        initNetworkContainer()
        setUserAttributesTest()
        showFeedbackIfNeeded()
    }

    private fun initClickListeners() {
        languages.add("English")
        languages.add("Hindi")

        // Tests without an id are ignored. The exam title falls back to an empty string when the
        // exam details are not loaded.
        adapter.setQuizListener { test ->
            test.id?.let {
                val doubtBoardDataBundle = TestAttemptStartParams(
                    it,
                    isQuiz = true,
                    examName = examResponses?.examDetailsResponse?.examData?.details?.title
                        ?: "",
                    courseId = batchId,
                    fromScreen = "LiveTestPromotions"
                )

                TestAttemptLauncher.startTestAttempt(
                    context,
                    doubtBoardDataBundle
                )
            }
        }
    }

    /**
     * The lookup goes into each container first because both empty states hold a view with the
     * same retry id; a single view lookup would only reach one of them. Both buttons rerun the
     * full fetch.
     */
    private fun initNetworkContainer() {
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)
            ?.findViewById<TextView>(com.dornerio.tbapp.R.id.retry)?.setOnClickListener {
                retry()
            }
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)
            ?.findViewById<TextView>(com.dornerio.tbapp.R.id.retry)?.setOnClickListener {
                retry()
            }
    }

    /**
     * Runs on every view creation, so the adapter is rebuilt and both TalneVik fetches are
     * repeated each time. Two item decorations are stacked, and the offsets from both apply.
     * Setting itemAnimator to null turns off item change animations when lists are resubmitted.
     */
    private fun initRV() {
        adapter = DashboardItemAdapter(
            isLiveModule,
            testName,
            resources,
            requireContext(),
            tbPassBottomSheetViewModel,
            childFragmentManager,
            testPromotionViewModel,
            batchId,
            "LiveTestPromotions",
            lifecycle,
            obreDexLandingSharedViewModel,
            talneVikViewModel
        )

        talneVikViewModel.fetchTalneVikScreenData()
        talneVikViewModel.fetchPassProsList("", false)

        binding.recycler.addItemDecoration(
            ListItemOffsetDecoration(requireContext())
        )
        binding.recycler.layoutManager = LinearLayoutManager(
            activity,
            LinearLayoutManager.VERTICAL, false
        )
        itemDecorator = SectionItemOffsetDecoration(requireContext())
        binding.recycler.adapter = adapter
        binding.recycler.addItemDecoration(itemDecorator)

        binding.recycler.itemAnimator = null
        handleRVScroll()
    }

    /**
     * The cast cannot fail, because initRV sets a LinearLayoutManager before adding this listener.
     * The check runs on every scroll callback until referralEventSent becomes true.
     */
    private fun handleRVScroll() {
        // Set up an OnScrollListener
        binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Sends the referral visit event once the referral card comes into view
                if ((binding.recycler.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() == referredByCardIndex && !referralEventSent) {
                    pushReferralVisitEvent(isLiveModule)
                }
            }
        })
    }

    private fun observeViewModels() {
        // Handed out once per event through EventObserver; only a true value opens the coupon
        // sheet.
        talneVikViewModel.refreshEvent.observe(viewLifecycleOwner, EventObserver<Boolean> {
            if (it) {
                toggleTalneVikCouponSheet(it)
            }
        })
        talneVikViewModel.selectedPass.observe(viewLifecycleOwner) { pass ->
            pass?.let { startTalneVikPayment(it) }
        }
        // Each non-null query is applied as a coupon code with fixed applied-from values, and the
        // outcome comes back through applyCouponResult to handleCouponResult.
        talneVikViewModel.searchQuery.observe(viewLifecycleOwner) {
            it?.let { code ->
                paymentViewModel?.applyCoupon(code, "appliedFromId", "appliedFromFor", "talneVikPage", "offer_component")
            }
        }

        // Any non-null value, true or false, triggers a coupon list load for the current joined
        // TalneVik ids.
        talneVikViewModel.loading.observe(viewLifecycleOwner) {
            it?.let {
                paymentViewModel?.loadCoupons(talneVikViewModel.joinTalneVikIds())
            }
        }

        // An empty id and "-1" both mean no selection. Any other id opens the applied-coupon
        // dialog, which then clears discountInfo, so one discount produces one dialog.
        talneVikViewModel.selectedPassIdLiveData.observe(viewLifecycleOwner) { subId ->
            if (subId.length > 0 && subId != "-1") {
                showCouponAppliedDialog()
            }
        }

        obreDexLandingSharedViewModel.componentClicked().toLiveData().observe(viewLifecycleOwner) {
            openEducatorActivity(it)
        }

        obreDexLandingSharedViewModel.educatorClicked().toLiveData().observe(viewLifecycleOwner) {
            openEducatorActivityWithId(it.first, it.second)
        }

        // The selected goal id and its source are stored in AppPrefs before the navigation triple
        // is published. The publish is skipped if the fragment is detached.
        obreDexLandingSharedViewModel.goalClicked().toLiveData().observe(viewLifecycleOwner) {
            AppPrefs.setSelectedGoalId(it)
            AppPrefs.setGoalSelectionSource("goalSelectionPage")
            val params = ZaltetiaFragmentParams(goalId = it, from = "ZalteTia Pitch")
            context?.let { context ->
                val passEvent = Triple(
                    context,
                    params,
                    BaseObreDexModule.ObreDexNavTarget.START_ZALTETIA_FRAGMENT
                )
                BaseObreDexModule.publishTriple(passEvent)
            }
        }

        testPromotionViewModel.testPromotionResult.observe(viewLifecycleOwner) { response ->
            handleRequestState(response)
        }

        testPromotionViewModel.lessonLiveData.observe(viewLifecycleOwner) { requestResult ->
            onLessonReminderResult(requestResult)
        }

        // The notice item itself is not used; both notice streams only choose the fixed sheet text
        // and button label.
        testPromotionViewModel.testPassNotices.observe(viewLifecycleOwner) { noticeItem ->
            showTBPassSheetWithText(
                "TestPassNoticeAddMoreDays - TestPromotion",
                "Add More Days",
                false
            )
        }

        testPromotionViewModel.testPassNoticeUpdates.observe(viewLifecycleOwner) { noticeItem ->
            showTBPassSheetWithText(
                "TestPassNoticeRenewPass - TestPromotion",
                "Renew Pass",
                false
            )
        }

        // Coupon items and dynamic items from the pass view model go to the same
        // adapter.submitList that the analysis list uses.
        tbPassBottomSheetViewModel.getCouponItems().observe(viewLifecycleOwner) {
            adapter.submitList(it as MutableList<Any>)
        }

        tbPassBottomSheetViewModel.getDynamicItems().observe(viewLifecycleOwner) {
            adapter.submitList(it as MutableList<Any>)
        }

        // A true value opens a new DraveTo sheet, and a false value dismisses the one last opened.
        tbPassBottomSheetViewModel.getIsLoading().observe(viewLifecycleOwner) {
            if (it != null) {
                toggleDraveToSheet(it)
            }
        }

        tbPassBottomSheetViewModel.getErrorMessage().observe(viewLifecycleOwner) {
            if (it != null) {
                showCouponError(it)
            }
        }

        tbPassBottomSheetViewModel.getClickedPass().observe(viewLifecycleOwner) {
            startPaymentForPass(it)
        }

        // Only EventGsonTBPass values are reposted on the default EventBus; other values are
        // dropped.
        tbPassBottomSheetViewModel.getEventPass().observe(viewLifecycleOwner) {
            if (it is EventGsonTBPass) {
                EventBus.getDefault().post(it)
            }
        }

        testPromotionViewModel.courseModuleResult.observe(viewLifecycleOwner) { response ->
            handleCourseStatus(response)
        }

        testPromotionViewModel.popupVisible.observe(viewLifecycleOwner) {
            openQuestionsReattempt(it)
        }

        testPromotionViewModel.viewedEvent.observe(viewLifecycleOwner) {
            trackScreenView()
        }
        velviRaViewModel.getVelviRaResult().observe(viewLifecycleOwner) {
            handleResult(it)
        }
        testPromotionViewModel.zalmeRenState.toLiveData().observe(viewLifecycleOwner) {
            trackSuggestionsClicked(it)
        }
        testPromotionViewModel.zalmeRenData.toLiveData().observe(viewLifecycleOwner) {
            trackSuggestionsViewed(it)
        }
        testPromotionViewModel.testSeriesEvent().observe(viewLifecycleOwner) {
            // contentIfNotHandled hands the value out only once for an event, so a replay after a configuration
            // change does not reopen the sheet.
            if (it.contentIfNotHandled == true) {
                showTestSeriesDetails()
            }
        }
        testPromotionViewModel.masterclassIdData().observe(viewLifecycleOwner) {
            setMasterclassId(it)
        }
        // Set to true once and not cleared here when later values are false.
        enrollTargetsViewModel.targetsEnrolled().observe(viewLifecycleOwner) {
            if (it) {
                enrollTargetsLoaded = true
            }
        }

        tbPassBottomSheetViewModel.getPurchaseState().observe(viewLifecycleOwner) {
            onPassKnowMore(it)
        }
        testPromotionViewModel.whatsappText
            .observe(viewLifecycleOwner) { triple -> showWeldeZoPopUp(triple) }

        // A non-null page triggers a paged request with fromTestPass set to true. The page does
        // not update the pageNumber field.
        testPromotionViewModel.selectedPosition.observe(viewLifecycleOwner) {
            it?.let { pageNumber -> fetchTestPromotionPage(isEndedFlag, pageNumber) }
        }

        testPromotionViewModel.reattemptData.observe(viewLifecycleOwner) {
            it?.let {
                openReattemptScreen(it)
            }
        }

        testSolutionSharedViewModel.getDismissPassSheet().observe(viewLifecycleOwner) {
            dismissPassSheet()
        }

        testSolutionSharedViewModel.getPassType().observe(viewLifecycleOwner) { testId ->
            showPassBenefitsSheet(testId)
        }

        // Runs the upgrade check at most once, and only for a solutions-loaded event that has not
        // yet been handled.
        testSolutionSharedViewModel.solutionsLoaded().observe(viewLifecycleOwner) { solutionsLoaded ->
            if (solutionsLoaded.contentIfNotHandled != null && shouldCheckUpgrade) {
                checkUpgradeSuperDialog()
            }
        }
    }

    /**
     * The reminder toast appears only when the lesson has reminderFlag set, but the lesson is
     * submitted to the adapter and the reminder event is tracked in both cases.
     */
    private fun handleLessonSuccess(response: Any?) {
        if (response != null) {
            val lesson = response as Lesson
            adapter.submitLesson(lesson)
            if (lesson.reminderFlag) {
                ToastUtils.show(requireContext(), requireContext().getString(R.string.masterclass_join_toast_msg))
            }
            testPromotionViewModel.trackReminderEvent(requireContext(), lesson)
        }
    }

    /**
     * Loading and any state other than Success or Error are ignored, so the screen shows no
     * spinner for this request.
     */
    fun onLessonReminderResult(requestResult: RequestResult<Lesson>) {
        if (requestResult !is RequestResult.Loading) {
            if (requestResult is RequestResult.Success) {
                handleLessonSuccess(requestResult.data)
            } else if (requestResult is RequestResult.Error) {
                ToastUtils.show(requireContext(), getString(R.string.server_error))
            }
        }
    }

    /**
     * Opens educators for a goal without a specific educator; a null click payload is ignored.
     */
    private fun openEducatorActivity(data: ComponentClickedData?) {
        if (data != null) {
            val goalId = data.goalId
            val goalName = data.goalName
            val bundle = EducatorActivityBundle(goalId, null, analyticsTitle, goalName)
            LegacyModule.sendToChannel(
                Triple(
                    requireContext(),
                    bundle,
                    LegacyModule.NavigationTarget.START_EDUCATORS_ACTIVITY
                )
            )
        }
    }

    private fun openEducatorActivityWithId(educatorId: String?, goalId: String) {
        if (educatorId != null) {
            val bundle = EducatorActivityBundle(goalId, educatorId, analyticsTitle)
            LegacyModule.sendToChannel(
                Triple(
                    requireContext(),
                    bundle,
                    LegacyModule.NavigationTarget.START_EDUCATORS_ACTIVITY
                )
            )
        }
    }

    /**
     * Expects a non-null TBPass; the cast throws for null or for any other type.
     */
    private fun onPassKnowMore(passResponse: Any?) {
        PassPromotionKnowMoreFragment.newInstance(passResponse as TBPass).show(
            childFragmentManager, ""
        )
    }

    /**
     * Both branches act only while attached. Showing builds a new sheet each time with the pass
     * coupon bundle, which includes the predefined TalneVik product ids, and the pass sheet view
     * model. Hiding dismisses the sheet last stored in draveToSheet, if it is added.
     */
    private fun toggleDraveToSheet(show: Boolean) {
        if (show && context != null) {
            val args = Bundle()
            args.putParcelable("bundle", buildPassCouponBundle())
            draveToSheet = DraveToBottomSheet.newInstance(
                args,
                tbPassBottomSheetViewModel
            )
            if (!draveToSheet!!.isAdded) {
                draveToSheet!!.show(parentFragmentManager, "")
            }
        } else if (context != null) {
            if (draveToSheet != null && draveToSheet!!.isAdded) {
                draveToSheet!!.dismiss()
            }
        }
    }

    /**
     * Builds a sheet with the coupon bundle, without predefined product ids, and with
     * talneVikViewModel as callback. It uses fixed applied-from strings and copies "screen" from
     * the arguments, which is null if that key is missing. Its result comes back through
     * talneVikViewModel.searchQuery.
     */
    internal fun toggleTalneVikCouponSheet(show: Boolean) {
        if (context != null) {
            val couponBundle = buildCouponBundle()
            val args = Bundle()
            args.putParcelable("bundle", couponBundle)
            args.putString("appliedFromType", "appliedFromType")
            args.putString("appliedFromId", "appliedFromId")
            args.putString("appliedFromFor", "appliedFromFor")
            args.putString("appliedFromComponent", "appliedFromComponent")
            args.putString("screen", arguments?.getString("screen"))
            draveToSheet = DraveToBottomSheet.newInstanceWithCallback(args, talneVikViewModel)
            if (!draveToSheet?.isAdded!!) {
                draveToSheet?.show(parentFragmentManager, "")
            }
        } else if (context != null) {
            if (draveToSheet != null && draveToSheet?.isAdded == true) {
                draveToSheet?.dismiss()
            }
        }
    }

    private fun trackSuggestionsViewed(attributes: GoalSuggestionsViewedAttributes) {
        AnalyticsRouter.track(GoalSuggestionsViewedEvent(attributes), context)
    }

    private fun trackSuggestionsClicked(attributes: GoalSuggestionsClickedAttributes) {
        AnalyticsRouter.track(GoalSuggestionsClickedEvent(attributes), context)
    }

    /**
     * Uses the first TestSeries in the list. Each section line is the sum of free and paid counts
     * over its subsections; for example, subsections with 2+3 and 1+0 tests give "6 Physics" for a
     * section named Physics. testSeriesShown is set only after a series was found, so a later
     * event can still open it.
     */
    private fun showTestSeriesDetails() {
        if (testSeriesShown) return
        var testSeries: TestSeries? = null
        if (itemList != null) {
            for (item in itemList!!) {
                if (item is TestSeries && testSeries == null) {
                    testSeries = item
                }
            }
        }
        if (testSeries != null) {
            val title = testSeries.details.name
            val id = testSeries.details.id
            val totalCount = testSeries.details.totalTestCount
            val sections: MutableList<String> = ArrayList()
            for (section in testSeries.details.sections) {
                var count = 0
                for (subsection in section.subsections) {
                    count += subsection.freeTestCount + subsection.paidTestCount
                }
                sections.add("$count ${section.name}")
            }

            val testSeriesDetails = TestSeriesDetails(id, title, testSeries.details.freeTestCount, totalCount, sections, testSeries.details.icon)
            TestSeriesDetailsBottomSheetFragment.show(childFragmentManager, testSeriesDetails)
            testSeriesShown = true
        }
    }

    private fun trackScreenView() {
        AnalyticsRouter.track(MiniAnalysisViewedEvent(buildDraroToAttributes()), requireContext())
    }

    fun refreshSolutionData() {
        talneVikViewModel.triggerRefresh()
    }

    private fun getCurrentUserName(): String {
        return NameFormatter.formatName(AppPrefs.getName())
    }

    /**
     * The feedback sheet's title has its "{student}" placeholder replaced with the formatted user
     * name, and quizzes and tests differ only in entity type and title text.
     */
    private fun showFeedbackIfNeeded() {
        if (showFeedback) {
            val studentName = NameFormatter.formatName(getCurrentUserName())
            val isQuiz = isQuiz
            val entityType = if (isQuiz) "quizzes" else "tests"
            val title = getString(
                if (isQuiz) R.string.rate_quiz_quality else R.string.rate_test_quality
            )
            val extras = CommonFeedbackExtras(
                testId, "tests", entityType, "", testName,
                title.replace("{student}", studentName),
                "Solution & Analysis - Analysis", false
            )
            CommonFeedbackBottomSheetDialogFragment.create(
                CommonFeedbackBottomSheetExtras().apply { commonFeedbackExtras = extras }
            ).show(requireActivity().supportFragmentManager, "CommonFeedbackBottomSheet")
        }
    }

    /**
     * Fields keep their defaults when "start_params" is missing. showFeedback is set to false
     * regardless of the parcel. readBundleArguments runs whenever any arguments exist, and it must
     * run after this block because it reads testId.
     */
    private fun readStartParams() {
        val arguments = arguments
        if (arguments != null) {
            if (arguments.containsKey("start_params")) {
                arguments.getParcelable<TestPromoStartParams>("start_params")?.let {
                    testId = it.testId
                    isFullAnalysis = it.IsFullAnalysis
                    endTime = it.endTime
                    testType = it.type
                    courseId = it.courseId
                    testName = it.testName
                    isLiveModule = it.isLiveModule
                    showFeedback = false
                    isQuiz = it.isQuiz
                    isScholarshipTest = it.isScholarshipTest
                    scholarshipId = it.scholarshipId
                    isFromQuizAttempt = it.isFromQuizAttempt
                }
            }
            readBundleArguments(arguments)
        }
    }

    /**
     * Only keys that are present overwrite the fields. When all course and section values are
     * present, course details are requested, and the reply arrives through courseModuleResult in
     * handleCourseStatus.
     */
    private fun readBundleArguments(bundle: Bundle) {
        if (bundle.containsKey("instance_from")) {
            instanceFrom = bundle.getString("instance_from")
        }
        if (bundle.containsKey("course_name")) {
            courseName = bundle.getString("course_name")
        }
        if (bundle.containsKey("section_id")) {
            sectionId = bundle.getString("section_id")
        }
        if (bundle.containsKey("second_course_id")) {
            secondCourseId = bundle.getString("second_course_id")
        }
        if (bundle.containsKey("section_name")) {
            sectionName = bundle.getString("section_name")
        }
        if (instanceFrom != null && instanceFrom == "from_select_landing") {
            isEndedFlag = false
        }
        if (instanceFrom != null && courseName != null && sectionId != null && sectionName != null && secondCourseId != null) {
            // Fetch course info
            isEndedFlag = false
            testPromotionViewModel.getEntityDetails(secondCourseId!!, testId, getSectionFieldSpec())
        }
    }

    /**
     * JSON object naming the fields that handleCourseModuleSuccess and updateSectionInfo read:
     * next activity, section info, entity availability date and next scheduled activity.
     */
    private fun getSectionFieldSpec() = "{\"nextActivity\":1,\"sectionInfo\":1,\"entity\":{\"availableFrom\":1},\"nextScheduled\":1}"

    /**
     * Hides the list and both empty states, and shows the divider and spinner. Here the lookups
     * run without ?., so each of the three views must exist in the layout.
     */
    private fun showLoading() {
        binding.recycler.visibility = View.GONE
        binding.divider.visibility = View.VISIBLE
        view?.let {
            it.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container).visibility = View.VISIBLE
            it.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container).visibility = View.GONE
            it.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container).visibility = View.GONE
        }
    }

    private fun showLoadingState() {
        showLoading()
    }

    /**
     * Shows the no-network state, hides the other two views, animates the container and shows a
     * fixed toast. The throwable is not used.
     */
    private fun onNetworkError(throwable: Throwable) {
        binding.divider.visibility = View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.animate(
            view?.findViewById(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)
        )
        ToastUtils.show(
            requireContext(),
            getString(R.string.network_not_found)
        )
    }

    /**
     * Shows the server error state with a toast built from the throwable, then reports the error
     * to analytics.
     */
    private fun onServerError(throwable: Throwable) {
        binding.divider.visibility = View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.animate(
            view?.findViewById(com.dornerio.tbapp.ui.R.id.empty_state_error_container)
        )
        val errorMessage = NetworkUtils.getErrorMessage(requireContext(), throwable)
        ToastUtils.show(requireContext(), errorMessage)
        postServerError(throwable)
    }

    /**
     * Error code and API are filled only for HttpException; a null from the helpers becomes -1 and
     * an empty string. Other throwables keep the attributes' defaults for those fields.
     */
    private fun postServerError(throwable: Throwable) {
        val attributes = ErrorStateEventAttributes()
        attributes.screen = AnalyticsRouter.getCurrentScreenName()
        attributes.errorMsg = NetworkUtils.getErrorMessage(context, throwable)
        attributes.fileLineNo = getFileLineNo()
        attributes.setConstantAttributes(requireContext())
        if (throwable is HttpException) {
            attributes.errorCode = HttpExceptionUtils.getErrorCode(throwable) ?: -1
            attributes.api = HttpExceptionUtils.getApi(throwable) ?: ""
        }
        postErrorEvent(attributes, throwable)
    }

    private fun setMasterclassId(courseId: String) {
        masterclassId = courseId
    }

    /**
     * Sends nothing while testId is empty. Non-scholarship requests pass isEnded and use named
     * arguments. Scholarship requests always send false for isEnded, add the scholarship id and
     * pass arguments by position, so their order must match the view model signature.
     */
    private fun fetchTestPromotion(isEnded: Boolean) {
        if (testId.length != 0 && !isScholarshipTest) {
            testPromotionViewModel.getTestPromotionResponse(
                testId,
                isFullAnalysis,
                endTime,
                testType,
                courseId,
                isLiveModule,
                isEnded,
                pageCount = pageNumber,
                fromTestPass = false,
                isSubscribed = isFromQuizAttempt
            )
        } else if (testId.length != 0 && isScholarshipTest) {
            testPromotionViewModel.getTestPromotionResponse(
                testId,
                isFullAnalysis,
                endTime,
                testType,
                courseId,
                isLiveModule,
                false,
                isScholarshipTest,
                scholarshipId,
                pageNumber,
                false,
                isFromQuizAttempt
            )
        }
    }

    /**
     * Same as fetchTestPromotion except that fromTestPass is true and the page comes from the
     * caller.
     */
    private fun fetchTestPromotionPage(isEnded: Boolean, pageNumber: Int) {
        if (testId.length != 0 && !isScholarshipTest) {
            testPromotionViewModel.getTestPromotionResponse(
                testId,
                isFullAnalysis,
                endTime,
                testType,
                courseId,
                isLiveModule,
                isEnded,
                pageCount = pageNumber,
                fromTestPass = true,
                isSubscribed = isFromQuizAttempt
            )
        } else if (testId.length != 0 && isScholarshipTest) {
            testPromotionViewModel.getTestPromotionResponse(
                testId,
                isFullAnalysis,
                endTime,
                testType,
                courseId,
                isLiveModule,
                false,
                isScholarshipTest,
                scholarshipId,
                pageNumber,
                true,
                isFromQuizAttempt
            )
        }
    }

    private fun retry() {
        fetchTestPromotion(isEndedFlag)
    }

    /**
     * The guard is needed because parentFragmentManager throws when the fragment is not attached
     * to a manager. discountInfo is split into coupon code and amount, then cleared, so the same
     * discount never opens a second dialog.
     */
    private fun showCouponAppliedDialog() {
        if (talneVikViewModel.discountInfo != null && isAdded && !isDetached) {
            val (couponCode, amount) = talneVikViewModel.discountInfo!!
            val couponAppliedDialogFragment = CouponAppliedDialogFragment.newInstance(amount, couponCode)
            couponAppliedDialogFragment.show(parentFragmentManager, "CouponAppliedDialogFragment")
            talneVikViewModel.discountInfo = null
        }
    }

    /**
     * The upgrade dialog needs all four conditions: a paid pass, no stored super goals, a
     * non-blank goal id and the feature flag. Otherwise the enroll popup check runs instead. The
     * goal id is handed to the enroll view model in both cases.
     */
    private fun checkUpgradeSuperDialog() {
        val containsUserPaidPass = AppPrefs.hasPaidPass()
        val goalId = testPromotionViewModel.firstOptInText
        val goalName = testPromotionViewModel.secondOptInText
        enrollTargetsViewModel.goalId = goalId
        if (containsUserPaidPass && AppPrefs.getSuperGoals().isNullOrEmpty() && !goalId.isBlank() && FeatureFlags.getInstance().isSuperUpgradeEnabled()) {
            UpgradeToSuperDialogFragment.newInstance(goalId, goalName, testId, testName, "LiveTestAnalysis").show(
                parentFragmentManager,
                "UpgradeToSuperDialogFragment"
            )
        } else {
            showEnrollPopupIfNeeded()
        }
        shouldCheckUpgrade = false
    }

    /**
     * Edits and returns the same list object. Adding an item during the for loop is only possible
     * because the loop breaks right after the change; another iteration would throw
     * ConcurrentModificationException. Example: [DraroTo, VelviRa, Lessons] gets the header at
     * index 2.
     */
    private fun insertFooterItem(itemList: MutableList<Any>): MutableList<Any> {
        var index = 0
        for (item in itemList) {
            // Only the first LessonsModel.Data block gets a "view all" header. If the item before
            // it is already a SectionLabelName, it is replaced, so the header is never doubled after
            // a second submit. A block at the top of the list has no item before it.
            if (item is LessonsModel.Data) {
                if (index == 0 || itemList[index - 1] !is SectionLabelName) {
                    itemList.add(index, createViewAllHeader())
                } else {
                    itemList[index - 1] = createViewAllHeader()
                }
                break
            }
            index++
        }
        return itemList
    }

    /**
     * The analysis page open is recorded on every call. The enroll popup is requested only for
     * live modules with a non-empty list, the share popup flag on, and no enrolled targets.
     */
    private fun showEnrollPopupIfNeeded() {
        AppPrefs.onAnalysisPageOpened()
        if (isLiveModule) {
            if (!itemList.isNullOrEmpty()) {
                val showSharePopup: Boolean = FeatureFlags.getInstance().shouldShowLiveTestQuizSharePopup()
                if (showSharePopup) {
                    if (!enrollTargetsViewModel.hasEnrolledTargets()) {
                        testPromotionViewModel.showEnrollPopup()
                    }
                }
            }
        }
    }

    /**
     * Before masterclassIdData has delivered an id, masterclassId is empty and "view all" does
     * nothing.
     */
    private fun createViewAllHeader(): SectionLabelName {
        return SectionLabelName(
            R.string.free_title,
            R.string.live_classes_title,
            R.string.view_all,
            listener = {
                if (masterclassId.isNotEmpty() && masterclassId.isNotBlank()) {
                    AllMasterclassSeriesActivity.start(requireContext(), masterclassId)
                }
            }
        )
    }

    /**
     * Shows the header with the section name and hides the next activity row until
     * bindNextActivity shows it again. Clicking the category opens the schedule dialog.
     */
    private fun bindSectionHeader() {
        binding.sectionHeader.run {
            root.visibility = View.VISIBLE
            nextActivityNameCl.visibility = View.GONE
            categoryNameTv.text = sectionName
            categoryCl.setOnClickListener {
                showNextActivitiesSchedule()
            }
        }
    }

    /**
     * Nothing opens when the course id, instance source or course name is missing, or when the
     * fragment has no manager. The course name is passed in two argument slots.
     */
    private fun showNextActivitiesSchedule() {
        var fragment: DialogFragment? = null
        if (secondCourseId != null && instanceFrom != null && courseName != null) {
            fragment = NextActivitiesScheduleDialogFragment.newInstance(
                testId, secondCourseId!!, instanceFrom!!,
                sectionId, courseName!!, courseName!!, sectionName, false
            )
        }
        val fm = fragmentManager
        if (fm != null && fragment != null) {
            fragment.show(fm, "NEXTFragment")
        }
    }

    /**
     * Fixed values that always fill all three keys.
     */
    private fun getTalneVikDefaults(): Map<String, String> {
        val map: MutableMap<String, String> = LinkedHashMap()
        map["_for"] = "pass"
        map["itemType"] = "talneVik"
        map["itemId"] = ""
        return map
    }

    /**
     * Reads the three values from a TBPassBottomSheetBundle in the arguments when one is present;
     * otherwise all three are empty strings. Both paths fill every key, so the !! in the bundle
     * builders hold. The cast assumes a bundle stored under that key is not null.
     */
    private fun getPassArgs(): Map<String, String> {
        val map: MutableMap<String, String> = LinkedHashMap()
        if (arguments != null && requireArguments().containsKey(TBPassBottomSheet.getBundleKey())) {
            val bundle = requireArguments().getParcelable<TBPassBottomSheetBundle>(
                TBPassBottomSheet.getBundleKey()
            ) as TBPassBottomSheetBundle
            map["_for"] = bundle._for
            map["itemType"] = bundle.itemType
            map["itemId"] = bundle.itemId
            return map
        }
        map["_for"] = ""
        map["itemType"] = ""
        map["itemId"] = ""
        return map
    }

    /**
     * Same as buildCouponBundle but also carries the joined TalneVik ids as predefined product
     * ids. It is also called inside the DraveToViewModel factory, so talneVikViewModel must be
     * usable when that view model is first created.
     */
    internal fun buildPassCouponBundle(): DraveToBundle {
        val passArgs = getPassArgs()
        val itemType = passArgs["_for"]!!
        val subItemType = passArgs["itemType"]!!
        val itemId = passArgs["itemId"]!!

        return DraveToBundle(itemType, subItemType, itemId).apply {
            predefinedProductIds = talneVikViewModel.joinTalneVikIds()
        }
    }

    private fun buildCouponBundle(): DraveToBundle {
        val passArgs = getPassArgs()
        val itemType = passArgs["_for"]!!
        val subItemType = passArgs["itemType"]!!
        val itemId = passArgs["itemId"]!!
        return DraveToBundle(itemType, subItemType, itemId)
    }

    /**
     * Loading is ignored, a success goes to handleCouponSuccess, and any error shows the same
     * fixed text regardless of its cause.
     */
    private fun handleCouponResult(result: RequestResult<out Any>) {
        if (result !is RequestResult.Loading) {
            if (result is RequestResult.Success) {
                handleCouponSuccess(result)
            } else if (result is RequestResult.Error) {
                ToastUtils.show(
                    activity,
                    "Invalid coupon code applied.\nDon't worry! you can apply available coupons \ud83d\ude42"
                )
            }
        }
    }

    /**
     * Unlike startTalneVikPayment, this does nothing instead of throwing when the host is not a
     * BasePaymentActivity. It gives the pass the coupon bundle without predefined ids and the
     * "targetPage" item type.
     */
    private fun startPaymentForPass(passResponse: TBPass?) {
        if (passResponse != null && context != null && context is BasePaymentActivity) {
            passResponse.draveToBundle = buildCouponBundle()
            passResponse.itemType = "targetPage"
            (context as BasePaymentActivity).startPayment(passResponse)
        }
    }

    /**
     * Empty or null messages are ignored. The view model's invalid-coupon value is shown as the
     * localized string, and any other message is shown as received.
     */
    private fun showCouponError(couponErrorMessage: String?) {
        if (couponErrorMessage != null && couponErrorMessage.length != 0) {
            if (couponErrorMessage == tbPassBottomSheetViewModel.getInvalidCouponCode()) {
                ToastUtils.showToast(context, getString(R.string.invalid_coupon_code))
            } else {
                ToastUtils.showToast(context, couponErrorMessage)
            }
        }
    }

    /**
     * Results that are not a CouponCodeResponse are ignored; the screen name defaults to
     * "pass_pro_screen" when the arguments do not carry one.
     */
    private fun handleCouponSuccess(response: RequestResult.Success<*>) {
        val data = response.data
        if (data is CouponCodeResponse) {
            val couponCode = data.couponCode
            val context = requireContext()
            val screen = arguments?.getString("screen") ?: "pass_pro_screen"
            talneVikViewModel.onCouponApplied(data, couponCode, context, screen)
        }
    }

    /**
     * Drives the whole screen state: a spinner while loading, the list on success, and one of the
     * two empty states on error.
     */
    private fun handleRequestState(response: RequestResult<out Any>) {
        when (response) {
            is RequestResult.Loading -> {
                showLoadingState()
            }

            is RequestResult.Success -> {
                handleTestListSuccess(response)
            }

            is RequestResult.Error -> {
                showErrorState(response)
            }

            else -> {
            }
        }
    }

    /**
     * Only course-selling results reach this method; loading and other states change nothing.
     */
    private fun handleResult(result: RequestResult<out Any>) {
        when (result) {
            is RequestResult.Success -> {
                handleVelviRaSuccess(result)
            }

            is RequestResult.Error -> {
                handleErrorResult(result)
            }

            else -> {
            }
        }
    }

    /**
     * Network availability is checked when the error arrives, so an error with a network
     * connection shows the server state and an error without one shows the no-network state.
     */
    private fun showErrorState(error: RequestResult.Error<*>) {
        if (NetworkUtils.isNetworkAvailable(requireContext())) {
            onServerError(error.error)
        } else {
            onNetworkError(error.error)
        }
    }

    private fun handleErrorResult(error: RequestResult.Error<*>) {
    }

    private fun getFileLineNo(): String {
        // Index 1 of a new Throwable's trace is taken as the caller of this method: 0 is
        // getFileLineNo and 1 is postServerError. A value looks like
        // "TestPromotionFragment.postServerError():880". Calling this from a different depth
        // shifts the reported frame.
        val fullClassName = Throwable().stackTrace[1].className
        val className = fullClassName.substring(fullClassName.lastIndexOf(".") + 1)
        return className + "." + Throwable().stackTrace[1].methodName + "():" +
            Throwable().stackTrace[1].lineNumber
    }

    private fun handleTestListSuccess(response: RequestResult.Success<*>) {
        hideLoading()
        // Unchecked cast; the view model must post an ArrayList. The same object is kept in
        // itemList and later gains the header from insertFooterItem.
        val itemList = response.data as ArrayList<Any>
        this.itemList = itemList
        // Course selling is fetched only when isEndedFlag is false. That happens when the fragment
        // was opened from the select landing, or with full course and section arguments. Its
        // result is inserted after the mini analysis card in handleVelviRaSuccess.
        if (!isEndedFlag) {
            velviRaViewModel.fetchVelviRa(courseId)
        }
        // Must run before updateDraroToTitle and before any mini analysis event. This call is
        // what stores draroToResponse from the list, and those steps read it.
        trackTestAnalysis(itemList)
        updateDraroToTitle()
        // The pass view model gets the list before it is submitted, together with the header that
        // is added during submission.
        tbPassBottomSheetViewModel.onTestPassesUpdated(itemList)
        submitAndFindReferral(itemList)
        testSolutionSharedViewModel.onAnalysisShown()
    }

    private fun hideLoading() {
        binding.recycler.visibility = View.VISIBLE
        binding.divider.visibility = View.GONE
        view?.let {
            it.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container).visibility = View.GONE
            it.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container).visibility = View.GONE
            it.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container).visibility = View.GONE
        }
    }

    /**
     * Works on a copy of itemList, so itemList itself never holds the course-selling item, and
     * each new result is inserted again into a fresh copy. Nothing is submitted while itemList is
     * null or isEndedFlag is true.
     */
    private fun handleVelviRaSuccess(response: RequestResult.Success<*>) {
        val velviRa = response.data
        if (velviRa is VelviRaResponse) {
            lastPassItem = velviRa
            if (!isEndedFlag) {
                val updatedItemList = itemList?.toMutableList()?.let { insertDraroToItem(it, velviRa) }
                updatedItemList?.let { submitAndFindReferral(it as ArrayList<Any>) }
            }
        }
    }

    private fun insertDraroToItem(itemList: MutableList<Any>, velviRa: Any): MutableList<Any> {
        var draroToIndex = 0
        for (item in itemList) {
            // The index is incremented before the type check, so the course selling item lands one
            // slot after the first DraroToResponse. With the mini analysis at position 0, it
            // is inserted at 1. If there is no mini analysis, the list is returned unchanged.
            draroToIndex++
            if (item is DraroToResponse) {
                itemList.add(draroToIndex, velviRa)
                break
            }
        }
        return itemList
    }

    /**
     * finalItems is the same object as itemsList, so the search below already counts the inserted
     * header and matches adapter positions. Example: [DraroTo, Lessons, Referral] becomes
     * [DraroTo, header, Lessons, Referral], and the index is 3.
     */
    private fun submitAndFindReferral(itemsList: ArrayList<Any>) {
        val finalItems = insertFooterItem(itemsList)
        adapter.submitList(finalItems)
        var index = 0
        for (item in itemsList) {
            if (item is ReferralCardResponse) {
                referredByCardIndex = index
                break
            }
            index++
        }
    }

    /**
     * Runs for every list result, paged ones included. The test type is chosen in this order:
     * scholarship, then live, then chapter.
     */
    fun trackTestAnalysis(arrayList: ArrayList<Any>) {
        val attributes = TestAnalysisAttributes()
        attributes.setIsFullAnalysis(isFullAnalysis.toString())
        attributes.setTestId(testId)
        for (item in arrayList) {
            if (item is DraroToResponse) {
                // If the list holds more than one DraroToResponse, the last one wins for both
                // the stored response and the test name.
                draroToResponse = item
                attributes.setTestName(item.data.draroTo.name)
            }
        }
        if (isScholarshipTest) {
            attributes.setTestType("ScholarshipTest")
        } else if (isLiveModule) {
            attributes.setTestType("LiveTest")
        } else {
            attributes.setTestType("ChapterTest")
        }
        AnalyticsRouter.track(TestAnalysisEvent(attributes), context)
    }

    /**
     * If several targets are primary, the last one wins, and with none the id is empty. A "QUIZ"
     * type with primary id t1 gives "Live Quiz Mini-Analysis - t1"; every other type uses the Live
     * Test title.
     */
    private fun updateDraroToTitle() {
        draroToResponse?.let {
            var primaryTargetId = ""
            val targets = it.data.draroTo.target
            if (targets != null) {
                for (target in targets) {
                    if (target.isPrimary) {
                        primaryTargetId = target._id
                    }
                }
            }
            analyticsTitle = if (it.data.draroTo.type == "QUIZ") {
                "Live Quiz Mini-Analysis - {primaryTargetId}".replace("{primaryTargetId}", primaryTargetId)
            } else {
                "Live Test Mini-Analysis - {primaryTargetId}".replace("{primaryTargetId}", primaryTargetId)
            }
            context?.let { ctx ->
                AnalyticsRouter.trackScreen(
                    PassEventInfo(
                        analyticsTitle
                    ), ctx
                )
            }
        }
    }

    /**
     * Closes only the benefits sheet, and only if it is visible or added.
     */
    private fun dismissPassSheet() {
        val sheet = tbPassSheet
        if (sheet != null && (sheet.isVisible || sheet.isAdded)) {
            sheet.dismiss()
        }
    }

    /**
     * The repository data is cleared each time the view is destroyed, so the next view starts from
     * a fresh request in onResume.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        testPromotionViewModel.clearRepoData()
    }

    /**
     * After handing the data to the reattempt helper, asks the view model to clear it.
     */
    private fun openReattemptScreen(datas: DataForReattemptingTest) {
        ReattemptDialogHelper.handleReattempt(
            datas, activity, context, childFragmentManager, true
        )

        testPromotionViewModel.clearReattemptData()
    }

    /**
     * Only an explicit true opens the screen. shouldRefetch is cleared before the launch so that
     * returning from the reattempt screen does not reload the analysis.
     */
    private fun openQuestionsReattempt(show: Boolean?) {
        if (show != null && show) {
            shouldRefetch = false
            context?.let {
                QuestionsReattemptActivity.start(
                    it, testId, testName, "", BaseUiModule.getLocaleManager().getLanguageCode(), true,
                    courseId, true, isLiveModule, testPromotionViewModel.reattemptQuestions()
                )
            }
        }
    }

    /**
     * Only successful results matter; loading and error states leave the coupon data unchanged.
     */
    private fun handleDynamicCouponsResult(response: RequestResult<out Any>) {
        if (response !is RequestResult.Loading) {
            if (response is RequestResult.Success) {
                handleDraveToSuccess(response)
            }
        }
    }

    private fun handleDraveToSuccess(response: RequestResult.Success<*>) {
        val draveToResponse = response.data
        if (draveToResponse is DraveToResponse) {
            talneVikViewModel.applyDynamicCoupons(draveToResponse)
        }
    }

    /**
     * A null result is ignored. An error hides only the next activity row and leaves the section
     * header as it is.
     */
    private fun handleCourseStatus(response: RequestResult<out Any>?) {
        response?.let {
            when (it) {
                is RequestResult.Success -> {
                    handleCourseModuleSuccess(it)
                }

                is RequestResult.Error -> {
                    binding.sectionHeader.nextActivityNameCl.visibility = View.GONE
                }

                else -> {}
            }
        }
    }

    /**
     * The module list path uses nextActivity and sectionInfo, and needs a non-empty type and id
     * before showing the next row. The day view path uses nextScheduledActivity and the entity's
     * availableFrom date. Any other instanceFrom value changes nothing.
     */
    private fun handleCourseModuleSuccess(response: RequestResult.Success<*>) {
        val courseModuleResponse = response.data
        if (courseModuleResponse is CourseModuleResponse) {
            if (instanceFrom != null) {
                if (instanceFrom == "from_module_list") {
                    val nextActivity =
                        courseModuleResponse.data.nextActivity
                    updateSectionInfo(courseModuleResponse.data.sectionInfo, null)
                    if (nextActivity != null && !nextActivity.type.isNullOrEmpty() && !nextActivity.id.isNullOrEmpty()) {
                        bindNextActivity(nextActivity, "from_module_list")
                    }
                } else if (instanceFrom == "from_day_view") {
                    val nextActivity = courseModuleResponse.data.nextScheduledActivity
                    updateSectionInfo(null, courseModuleResponse.data.entity.availableFrom)
                    nextActivity?.let {
                        bindNextActivity(it, "from_day_view")
                    }
                }
            }
        }
    }

    /**
     * Each mode expects exactly one source. The day view turns the date into both the display name
     * and the dashed id, and the module list copies name and id from sectionInfo. Any other
     * combination leaves the header untouched.
     */
    private fun updateSectionInfo(sectionInfo: SectionInfo?, selectedDate: String?) {
        if (instanceFrom != null) {
            if (instanceFrom == "from_day_view" && sectionInfo == null && selectedDate != null) {
                this.sectionName = ModelMapper.formatDisplayDate(selectedDate)
                this.sectionId = ModelMapper.formatDashedDate(selectedDate)

                bindSectionHeader()
            } else if (instanceFrom == "from_module_list" && sectionInfo != null && selectedDate == null) {
                this.sectionName = sectionInfo.sectionName
                this.sectionId = sectionInfo.sectionId
                bindSectionHeader()
            }
        }
    }

    /**
     * Both texts must be non-null, or the !! throws; the two callers pass literals. The sheet is
     * stored in tbPassSheetAlt and hosted by the child fragment manager.
     */
    private fun showTBPassSheetWithText(text: String?, ctaText: String?, isExit: Boolean) {
        val bundle = TBPassBottomSheetBundle(
            text!!,
            ctaText!!,
            isExit,
            "testPass",
            "TestPromotion",
            ""
        )

        val args = Bundle()
        args.putParcelable(
            TBPassBottomSheet.getBundleKey(),
            bundle
        )
        tbPassSheetAlt = TBPassBottomSheet.newInstance(args)
        tbPassSheetAlt?.show(childFragmentManager, TBPassBottomSheet.getTagName())
    }

    /**
     * The parameter hides the testId field, so the id from the shared view model is used. A null
     * id opens nothing. This sheet goes to the parent manager and is the one dismissPassSheet can
     * close.
     */
    private fun showPassBenefitsSheet(testId: String?) {
        if (testId != null) {
            val bundle = TBPassBottomSheetBundle(
                "testPromotionPage",
                "View All Benefits",
                false,
                "testPass",
                "",
                "",
                "",
                testId,
                ""
            )
            val args = Bundle()
            args.putParcelable(TBPassBottomSheet.getBundleKey(), bundle)
            args.putBoolean(TBPassBottomSheet.getOpenDialogKey(), false)
            tbPassSheet = TBPassBottomSheet.newInstance(args)
            tbPassSheet?.show(parentFragmentManager, "TBPassBottomSheet")
        }
    }

    /**
     * The page type comes from the argument, not from isLiveModule directly. Setting the flag at
     * the end stops the scroll listener from sending the event again.
     */
    internal fun pushReferralVisitEvent(isLiveTest: Boolean) {
        val affiliateVisitAnalyticsEvent = ReferralEventAttributes()
        affiliateVisitAnalyticsEvent.sid = AppPrefs.getStudent()._id
        if (isLiveTest) {
            affiliateVisitAnalyticsEvent.pageType = "liveTestAnalysis"
        } else {
            affiliateVisitAnalyticsEvent.pageType = "quizAnalysis"
        }
        affiliateVisitAnalyticsEvent.client = "tbApp"
        AnalyticsRouter.track(ReferralEvent(affiliateVisitAnalyticsEvent), context)
        referralEventSent = true
    }

    /**
     * Live Class, Video and Doubt Class open the course video. Notes that are already available
     * open the notes screen. Every other type, including Notes that are not yet available, opens
     * the state handling screen. The host activity is finished before each start, and the Notes
     * path needs curTime and availableFrom to be non-null.
     */
    private fun openActivityDetails(nextActivity: NextActivity?) {
        nextActivity!!
        if (!nextActivity.type.equals("Live Class", ignoreCase = true)
            && !nextActivity.type.equals("Video", ignoreCase = true)
            && !nextActivity.type.equals("Doubt Class", ignoreCase = true)
        ) {
            if (nextActivity.type.equals("Notes", ignoreCase = true)) {
                if (ClassProgressHelper.isAvailable(nextActivity.curTime!!, nextActivity.availableFrom!!)) {
                    requireActivity().finish()
                    // Only a section named exactly "Free Demo" marks the notes as not opened from
                    // the module list.
                    val fromModuleList = sectionName != "Free Demo"
                    SymeVanActivity.openNotesWithProgress(
                        requireContext(), nextActivity.id, nextActivity.name,
                        courseName ?: "", true, fromModuleList, null, sectionId, false,
                        secondCourseId, sectionName, instanceFrom
                    )
                    return
                }
            }
            requireActivity().finish()
            secondCourseId?.let {
                ModuleStateHandlingActivity.start(
                    requireContext(), nextActivity.type,
                    nextActivity.id, it, instanceFrom,
                    sectionName, sectionId, courseName
                )
            }
        } else {
            requireActivity().finish()
            secondCourseId?.let {
                CourseVideoActivity.startCourseVideo(
                    requireContext(), it, nextActivity.id, true,
                    instanceFrom, courseName, sectionId, courseName, sectionName
                )
            }
        }
    }

    /**
     * Shows the row with the activity type, for example "Next: Notes", and sends clicks to
     * openActivityDetails.
     */
    private fun bindNextActivity(nextActivity: NextActivity, instanceFrom: String) {
        binding.sectionHeader.nextActivityNameCl.visibility = View.VISIBLE
        binding.sectionHeader.nextEntityTv.text = "Next: ${nextActivity.type}"
        binding.sectionHeader.nextActivityNameCl.setOnClickListener {
            openActivityDetails(nextActivity)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewDataBinding: ViewDataBinding = DataBindingUtil.inflate(
            inflater,
            com.dornerio.tbapp.R.layout.test_promotion_fragment,
            container,
            false
        )
        // The cast holds as long as the inflated layout generates TestPromotionBinding.
        binding = viewDataBinding as TestPromotionBinding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * Every resume reloads the list, except the single resume skipped after the reattempt screen;
     * the flag is then set back to true.
     */
    override fun onResume() {
        super.onResume()
        if (shouldRefetch) {
            fetchTestPromotion(isEndedFlag)
        }
        shouldRefetch = true
    }

    /**
     * Registration is tied to the started state, so no EventBus handlers run while the fragment is
     * stopped.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    companion object {
        /**
         * The bundle should carry "start_params" and, optionally, the course and section keys read
         * in readBundleArguments; without them no list request is made.
         */
        fun newInstance(bundle: Bundle): TestPromotionFragment {
            val fragment = TestPromotionFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
