/*
 * Shows a test's analysis as a RecyclerView list and drives the pass, coupon, feedback and
 * next-activity prompts around it. onViewCreated calls init, which reads the arguments, obtains
 * the activity-scoped TestSolutionSharedViewModel and the fragment-scoped TestAnalysis2ViewModel,
 * registers the LiveData observers, creates the offer view model, wires the retry buttons and then
 * sends the analysis request. Results come back only through those observers: a successful
 * analysis builds the adapter, errors swap in the no-network or error container, and clicks inside
 * the list come back as view-model events that open sheets, dialogs or other screens. Fields such
 * as langForServer, sourceId, isSubmitSuccessful and isRatingAlreadyGiven are written by observers
 * and read later by requests and the back-press handler. EventBus is registered in onStart and
 * unregistered in onStop, so the close event is only received while the fragment is started.
 */
package com.dornerio.tbapp.test.analysis2

import app.testanalysis.adapter.TestAnalysis2Adapter
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.ZalmeRenClickedEventAttributes
import app.analytics.ZalmeRenEventAttributes
import app.analytics.TestResultEventState
import com.dornerio.tbapp.allPayments.fragment.CouponAppliedDialogFragment
import com.dornerio.tbapp.analytics.Analytics
import app.prefs.AppPrefs
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.android.tbpass.tbPassBottomSheet.TBPassBottomSheet
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.AppInfoUtils
import com.dornerio.tbapp.base.utils.DownloadUtil
import com.dornerio.tbapp.base.utils.MessageUtils
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import analysis.holders.AttemptClickListener as AttemptClickInterface
import com.dornerio.tbapp.draveTo.DraveToBottomSheet
import com.dornerio.tbapp.feedback.commonFeedback.CommonFeedbackBottomSheetDialogFragment
import com.dornerio.tbapp.feedback.commonFeedback.CommonFeedbackBottomSheetExtras
import com.dornerio.tbapp.feedback.commonFeedback.CommonFeedbackExtras
import com.dornerio.tbapp.models.bundles.DraveToBundle
import com.dornerio.tbapp.models.bundles.TBPassBottomSheetBundle
import com.dornerio.tbapp.models.coupon.CouponCodeResponse
import com.dornerio.tbapp.models.course.CourseModuleResponse
import com.dornerio.tbapp.models.course.NextActivity
import com.dornerio.tbapp.models.dynamicCoupons.DraveToResponse
import com.dornerio.tbapp.models.events.EventCloseActivityAfterSuccessfulFeedback
import com.dornerio.tbapp.models.passes.TBPass
import com.dornerio.tbapp.models.tests.DataForReattemptingTest
import com.dornerio.tbapp.models.tests.NextactivityStartParams
import com.dornerio.tbapp.models.tests.analysis2.AnalysisData
import com.dornerio.tbapp.models.tests.analysis2.strengths_weaknesses.ChapterQuestionItem
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.payment.BasePaymentActivity
import com.dornerio.tbapp.repo.repositories.DraveToRepository
import com.dornerio.tbapp.test.solutions.reattemptScreen.QuestionsReattemptActivity
import com.dornerio.tbapp.test.norveRa.UpgradeToSuperDialogFragment
import com.dornerio.tbapp.ui.R
import app.paging.TextFormatter
import app.coupon.dynamic.DraveToViewModel
import app.postpurchase.dashboard.SuperPurchasedDashboardViewModel
import app.test.databinding.ActivityTestAnalysisBinding
import de.greenrobot.event.EventBus
import app.analytics.events.GoalSuggestionsViewedEvent
import app.analytics.events.TalneVikProceededToPaymentEvent
import app.analytics.events.ZaltetiaGoalSuggestionsClickedEvent
import app.paging.ViewModelFactory
import app.feedback3.RatingDialog
import kotlinx.coroutines.launch
import app.paging.LiveDataUtils
import app.test.TestModule
import app.passes.TalneVikViewModel
import app.flags.FeatureFlags
import analysis.holders.ReattemptDialogHelper
import retrofit2.HttpException
import analysis2.viewmodel.TestAnalysis2ViewModel
import app.welnonex.TestSolutionSharedViewModel
import app.ui3.EventObserver
import com.dornerio.tbapp.base.utils.ToastUtils

class TestAnalysis2Fragment : BaseFragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityTestAnalysisBinding


    //analysis values
    private var lessonId = ""
    /**
     * This and the other argument fields keep their defaults unless readArguments finds their key;
     * parentId, parentType and lessonId are only forwarded to fetchTestAnalysis.
     */
    private var parentId = ""
    private var parentType = ""
    /**
     * Sent by requestTestAnalysis; requestAnalysisForAttempt passes the attempt number emitted by
     * the shared view model instead and leaves this field unchanged.
     */
    private var attemptNo = 1
    /**
     * Also passed to the reattempt-questions screen and the next-activity params; an empty value
     * stops fetchAnalysis from requesting the next-activity details.
     */
    private var courseId = ""
    private var courseName = ""
    /**
     * The value "from_day_view" makes bindNextActivity use the scheduled next activity instead of
     * the course-order one.
     */
    private var instanceFrom = "";
    private var isReattemptTest: Boolean = false
    private var isFromTestAttempt: Boolean = false
    private var isFromDeeplink: Boolean = false
    private var startedFromIxbeVex: Boolean = false
    private var isDemoModule: Boolean = false
    private var isFromNonCourseLesson: Boolean = false
    /**
     * Gates handleSubmitResult: once a submit succeeds, later submit emissions are ignored until
     * the loading trigger or an attempt switch resets it.
     */
    private var isSubmitSuccessful: Boolean = false

    /**
     * Replaced whenever selectedLanguage emits; the current value goes with analysis requests and
     * the reattempt-questions screen.
     */
    private var langForServer: String = "BaseUiModule.localeManager.langForServer"
    private var pdfId: String = ""
    private var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Stays null until the first successful analysis result; handleAnalysisDataResult uses the
     * null check to decide between building and refreshing the adapter.
     */
    private var adapter: TestAnalysis2Adapter? = null

    lateinit var testSolutionSharedViewModel: TestSolutionSharedViewModel
    lateinit var testAnalysis2ViewModel: TestAnalysis2ViewModel

    /**
     * Holds the last sheet shown by showPassBottomSheet so dismissPassSheet can close it when the
     * shared view model asks.
     */
    private var passBottomSheet: TBPassBottomSheet? = null

    private var draveToSheet: DraveToBottomSheet? = null

    /**
     * Created once by initOfferViewModel; until then the coupon observers' safe calls do nothing.
     */
    private var offerViewModel: DraveToViewModel? = null

    private var sectionId = ""
    private var sectionName = ""

    /**
     * One-shot flag: showSuperUpgradeIfNeeded clears it on every call, so later timer events never
     * reach the check.
     */
    private var shouldShowSuperUpgrade = true

    // Shared with the activity so the pass/coupon state survives this fragment
    private val passViewModel: TalneVikViewModel by createViewModelLazy(
        TalneVikViewModel::class,
        OwnerViewModelStoreProvider { requireActivity() },
        factoryProducer = { ViewModelProvider.NewInstanceFactory() }
    )

    /**
     * Together with isRatingAlreadyGiven decides whether a back press opens the rating dialog or
     * finishes the activity.
     */
    internal var shouldShowFeedback: Boolean = false
    /**
     * Starts true, so back finishes the activity until an analysis result reports that no rating
     * exists.
     */
    internal var isRatingAlreadyGiven: Boolean = true
    /**
     * Fragment-scoped and only handed to the adapter.
     */
    private val analysisViewModel: SuperPurchasedDashboardViewModel by createViewModelLazy(
        SuperPurchasedDashboardViewModel::class,
        FragmentViewModelStoreProvider(this),
        factoryProducer = { ViewModelFactory(SuperPurchasedDashboardViewModel::class, ResourcesAnalysisProvider(this)) }
    )
    /**
     * Copied from the shared view model; used for downloads, feedback extras, the upgrade dialog
     * and the adapter, which receives the value held when initAdapter runs.
     */
    private var sourceId: String = ""
    private var testId: String = ""

    /**
     * INVISIBLE rather than GONE keeps the list's space in the layout while the progress container
     * is shown; both empty states are hidden.
     */
    private fun showLoading() {
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility =
            View.GONE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        binding.testAnalysisRv.visibility = View.INVISIBLE
    }

    /**
     * Also hides both empty states, so callers that want an error shown must call this before
     * showing the error container.
     */
    private fun hideLoading() {
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility =
            View.GONE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        binding.testAnalysisRv.visibility = View.VISIBLE
    }

    /**
     * Both retry buttons end in retry(); the clicked view is ignored.
     */
    private fun onNoNetworkRetryClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        retry()
    }

    private fun onErrorRetryClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        retry()
    }

    /**
     * EventBus 2 calls methods named onEventMainThread on the main thread; this only happens
     * between register in onStart and unregister in onStop.
     */
    fun onEventMainThread(feedback: EventCloseActivityAfterSuccessfulFeedback) {
        requireActivity().finish()
    }

    /**
     * Registering here, with the fragment as lifecycle owner, ties the back callback to the
     * fragment's lifecycle so it is removed when the fragment is destroyed.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        registerBackPressHandler()
    }

    private fun registerBackPressHandler() {
        // The callback is created enabled, so it consumes each back press while active and the
        // default back behaviour never runs.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                this.isEnabled = true
                // showFeedbackFromBack clears shouldShowFeedback, so the rating dialog appears on
                // the first back press at most and the next press finishes the activity.
                if (shouldShowFeedback && !isRatingAlreadyGiven) {
                    showFeedbackFromBack()
                } else {
                    activity?.finish()
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout comes from the test module's R, while the view ids used elsewhere come from
        // the ui module's R.
        binding = DataBindingUtil.inflate(
            inflater,
            com.dornerio.tbapp.test.R.layout.fragment_test_analysis2, container, false
        )
        return binding.root
    }

    /**
     * Each key is read only when present, so missing keys keep the field defaults; for example, a
     * bundle without "attempt_no" leaves attemptNo at 1. A string key that is present but mapped
     * to null fails on the non-null assertion.
     */
    private fun readArguments() {
        arguments?.apply {
            if (this.containsKey("key_test_id")) {
                testId = this.getString("key_test_id")!!
            }
            if (this.containsKey("pdf_Id")) {
                pdfId = this.getString("pdf_Id")!!
            }
            if (this.containsKey("should_show_feedback")) {
                shouldShowFeedback = this.getBoolean("should_show_feedback", false)
            }
            if (this.containsKey("section_id")) {
                sectionId = this.getString("section_id")!!
            }
            if (this.containsKey("section_name")) {
                sectionName = this.getString("section_name")!!
            }
            if (this.containsKey("course_id")) {
                courseId = this.getString("course_id")!!
            }
            if (this.containsKey("course_name")) {
                courseName = this.getString("course_name")!!
            }
            if (this.containsKey("instance_from")){
                instanceFrom = this.getString("instance_from")!!
            }
            if (this.containsKey("is_from_deeplink")){
                isFromDeeplink = this.getBoolean("is_from_deeplink", false)
            }

            if (this.containsKey("started_from_live_course")){
                startedFromIxbeVex = this.getBoolean("started_from_live_course", false)
            }
            if (this.containsKey("is_demo_module")){
                isDemoModule = this.getBoolean("is_demo_module", false)
            }
            if (this.containsKey("is_from_non_course_lesson")) {
                isFromNonCourseLesson = this.getBoolean("is_from_non_course_lesson", false)
            }
            if (this.containsKey("parent_type")) {
                parentType = this.getString("parent_type")!!
            }
            if (this.containsKey("parent_id")) {
                parentId = this.getString("parent_id")!!
            }
            if (this.containsKey("lesson_id")) {
                lessonId = this.getString("lesson_id")!!
            }
            if (this.containsKey("attempt_no")) {
                attemptNo = this.getInt("attempt_no")
            }
            if (this.containsKey("is_reattemept_test")) {
                isReattemptTest = this.getBoolean("is_reattemept_test", false)
            }
            if (this.containsKey("is_from_test_attempt")) {
                isFromTestAttempt = this.getBoolean("is_from_test_attempt", false)
            }
        }
    }

    /**
     * Needs the fragment's view, so it runs from init after onViewCreated; each retry TextView is
     * looked up inside its own container, so the shared id resolves to two different buttons.
     */
    private fun initNetworkContainer() {
        this.view?.run {
            val containerNoNetwork =
                this.findViewById<View?>(R.id.empty_state_no_network_container)
            containerNoNetwork?.findViewById<TextView?>(com.dornerio.tbapp.base_question.R.id.retry)
                ?.setOnClickListener(this@TestAnalysis2Fragment::onNoNetworkRetryClicked)
        }
        this.view?.run {
            val containerError =
                this.findViewById<View?>(R.id.empty_state_error_container)
            containerError?.findViewById<TextView?>(com.dornerio.tbapp.base_question.R.id.retry)
                ?.setOnClickListener(this@TestAnalysis2Fragment::onErrorRetryClicked)
        }
    }

    /**
     * The view models must exist before observeLiveData registers on them, and the requests go out
     * last so they use the argument values read first.
     */
    private fun init() {
        readArguments()
        initViewModels()
        observeLiveData()
        initOfferViewModel()
        initNetworkContainer()
        loadData()
        fetchAnalysis()
    }

    /**
     * The delay comes from preferences; zero or a negative value skips the pitch. The coroutine is
     * launched in lifecycleScope, so it is cancelled when the fragment is destroyed.
     */
    private fun sendTimeSpent() {
        val timeSpentInSeconds =
            AppPrefs.getInstance().getPassPitchDelaySeconds()
        if (timeSpentInSeconds > 0L) {
            lifecycleScope.launch(block = ShowPassPitchCoroutine(timeSpentInSeconds))
        }
    }

    /**
     * The shared view model lives in the activity's store, so every fragment of the activity sees
     * the same instance, while TestAnalysis2ViewModel is private to this fragment.
     */
    private fun initViewModels() {
        testSolutionSharedViewModel =
            ViewModelProvider(requireActivity()).get(TestSolutionSharedViewModel::class.java)
        testAnalysis2ViewModel =
            ViewModelProvider(this).get(TestAnalysis2ViewModel::class.java)
    }

    private fun fetchAnalysis(){
        // All four values must be non-empty; if, for example, section_name was not passed, no
        // next-activity request is made and the next-activity card keeps its layout visibility.
        if(courseId!="" && instanceFrom!="" && sectionId!="" && sectionName!=""){
            testAnalysis2ViewModel.loadEntityDetails(testId, courseId, getNextActivityFieldsJson())
        }
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so they are removed when the view is
     * destroyed and registered again on the next onViewCreated.
     */
    private fun observeLiveData() {
        // EventObserver hands each event to this block once, and only a true value opens the
        // sheet.
        passViewModel.refreshEvent.observe(viewLifecycleOwner, EventObserver<Boolean> {
            if (it) {
                showDraveToSheet(it)
            }
        })
        passViewModel.selectedPass.observe(viewLifecycleOwner, Observer {
            it?.let {
                startPassPayment(it)
            }
        })

        // A coupon entered on the pass screen is applied through the offer view model; nothing
        // happens while that view model is still null.
        passViewModel.searchQuery.observe(viewLifecycleOwner, Observer {
            it?.let { coupon ->
                offerViewModel?.applyCoupon(coupon, "appliedFromId", "appliedFromFor", "talneVikPage", "offer_component")
            }
        })

        // Any non-null emission reloads coupons for the current pass ids.
        passViewModel.loading.observe(viewLifecycleOwner, Observer {
            it?.let {
                offerViewModel?.loadCoupons(passViewModel.joinTalneVikIds())
            }
        })


        // distinctUntilChanged prevents the same pass id from opening the dialog twice in a row;
        // an empty id or "-1" is treated as no selection.
        LiveDataUtils.distinctUntilChanged(
            passViewModel.selectedPassIdLiveData
        ).observe(viewLifecycleOwner, { subId ->
            if (subId.isNotEmpty() && subId != "-1") {
                showCouponAppliedDialog()
            }
        })

        LiveDataUtils.distinctUntilChanged(
            testAnalysis2ViewModel.analysisData
        ).observe(viewLifecycleOwner, {
            trackPageEvent(it)
        })

        LiveDataUtils.distinctUntilChanged(
            testAnalysis2ViewModel.zalmeRenData
        ).observe(viewLifecycleOwner, { feedbackEvent ->
            trackFeedbackEvent(feedbackEvent)
        })

        // Submit results are ignored while isSubmitSuccessful is true, so a refresh after a
        // successful submit does not run the success branch again.
        testSolutionSharedViewModel.getSubmitResult().observe(
            viewLifecycleOwner,
            Observer { result ->
                if (!isSubmitSuccessful) {
                    handleSubmitResult(result)
                }
            }
        )

        testSolutionSharedViewModel.analysisResult.observe(
            viewLifecycleOwner,
            Observer { result -> handleAnalysisResult(result) }
        )
        // The selected language is cached here and read when the next request or reattempt screen
        // is started.
        testSolutionSharedViewModel.selectedLanguage.observe(
            viewLifecycleOwner,
            Observer { language ->
                langForServer = language
            }
        )
        // Each trigger shows the loader and re-arms the submit handler by clearing
        // isSubmitSuccessful.
        testSolutionSharedViewModel.getLoadingTrigger().observe(
            viewLifecycleOwner,
            Observer { b: Boolean? ->
                showLoading()
                isSubmitSuccessful = false
            }
        )
        testSolutionSharedViewModel.getSourceId().observe(
            viewLifecycleOwner,
            Observer { i: String ->
                sourceId = i
            }
        )
        // A rating picked inside the list opens the feedback sheet for that rating.
        testAnalysis2ViewModel.intData.observe(
            viewLifecycleOwner,
            Observer { rating -> handleRatingSelected(rating) }
        )
        testAnalysis2ViewModel.categoryFilter.observe(
            viewLifecycleOwner,
            Observer { searchText -> testSolutionSharedViewModel.filterByCategory(searchText) }
        )
        testSolutionSharedViewModel.selectedLanguage.observe(viewLifecycleOwner) { langForServer = it }

        // Drives the next-activity card from the result of loadEntityDetails.
        testAnalysis2ViewModel.entityDetailsResult.observe(
            viewLifecycleOwner,
            Observer { result -> handleChapterResult(result) }
        )

        // distinctUntilChanged keeps the same question item from opening the reattempt screen
        // twice in a row.
        LiveDataUtils.distinctUntilChanged(
            testAnalysis2ViewModel.chapterQuestion
        ).observe(
            viewLifecycleOwner,
            Observer { item -> openReattemptQuestions(item) }
        )

        // The download starts only while the fragment is attached; with no context the URL is
        // dropped.
        testAnalysis2ViewModel.urlData.observe(
            viewLifecycleOwner,
            Observer { linkString: String ->
                context?.let {
                    DownloadUtil.download(linkString, sourceId, it, DownloadUtil.getScreenName())
                }
            }
        )
        testAnalysis2ViewModel.sectionViewData.observe(viewLifecycleOwner, Observer {
            testSolutionSharedViewModel.fetchPreparedTestAnalysisDataBySection(it)
        })

        // launchReattemptTest clears this data after handling it, so the reattempt is not launched
        // again when the view's observer is registered again.
        testAnalysis2ViewModel.reattemptData.observe(viewLifecycleOwner, Observer {
            it?.run {
                launchReattemptTest(this)
            }
        })
        // Switching attempts re-arms the submit handler and requests the analysis for the chosen
        // attempt number.
        testSolutionSharedViewModel.getAttemptToYield().observe(viewLifecycleOwner,Observer{
            it?.let {
                isSubmitSuccessful = false
                requestAnalysisForAttempt(it)
            }
        })

        testSolutionSharedViewModel.getDismissPassSheet().observe(viewLifecycleOwner,Observer{
            dismissPassSheet()
        })

        testSolutionSharedViewModel.getPassType().observe(viewLifecycleOwner,Observer{
            it?.let {
                showPassBottomSheet(it)
            }
        })
        // contentIfNotHandled is checked first, so the event is consumed even when
        // shouldShowSuperUpgrade is already false.
        testSolutionSharedViewModel.timerEvent.observe(viewLifecycleOwner, Observer { couponEvent ->
            if (couponEvent.contentIfNotHandled != null && shouldShowSuperUpgrade) {
                this.showSuperUpgradeIfNeeded()
            }
        })
    }

    private fun dismissPassSheet() {
        // The sheet is dismissed only if it is visible or added; otherwise the request is ignored.
        if (passBottomSheet != null && (passBottomSheet?.isVisible == true || passBottomSheet?.isAdded == true)) {
            passBottomSheet?.dismiss()
        }
    }

    /**
     * A null item is ignored; otherwise the question's test id, name and question id open the
     * reattempt screen with the current language and course.
     */
    private fun openReattemptQuestions(item: ChapterQuestionItem?) {
        item?.let {
            QuestionsReattemptActivity.start(
                context = requireContext(),
                testId = it.tId,
                testName = it.tName,
                quesId = it.questionId,
                selectedLang = langForServer,
                courseId = courseId
            )
        }
    }

    /**
     * Frame 1 of a Throwable created here is the method that called this one, so the result reads
     * like "TestAnalysis2Fragment.postServerError():N"; each of the three Throwables is built in
     * this method, so all three index the same caller.
     */
    private fun getFileLineNo(): String {
        val className = Throwable().stackTrace[1].className
        val simpleClassName = className.substring(className.lastIndexOf(".") + 1)
        return "$simpleClassName.${Throwable()
            .stackTrace[1].methodName}():${Throwable()
            .stackTrace[1].lineNumber}"
    }

    /**
     * Builds the error analytics attributes with screen, message and caller location; HTTP
     * failures also get the status code and API URL, with -1 and an empty string when these cannot
     * be read.
     */
    private fun postServerError(e: Throwable) {
        val errorbuilder = ErrorStateEventAttributes()
        errorbuilder.screen = Analytics.getCurrentScreenName()
        errorbuilder.errorMsg = (
            NetworkUtils2.getErrorMessage(
                context,
                e
            )
        )
        errorbuilder.fileLineNo = getFileLineNo()
        errorbuilder.setConstantAttributes(requireContext())

        if (e is HttpException) {
            errorbuilder.errorCode = RetrofitErrorUtils.getErrorCode(e) ?: -1
            errorbuilder.api = RetrofitErrorUtils.getApiUrl(e) ?: ""
        }
        postErrorEvent(errorbuilder, e)
    }

    /**
     * Shows the no-network state with an animation and a toast; the list visibility is left as
     * hideLoading set it.
     */
    private fun onNetworkError(e: Throwable) {
        e.printStackTrace()
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.showWithAnimation(view?.findViewById<View>(R.id.empty_state_no_network_container))
        ToastUtils.showToast(
            requireContext(), getString(com.dornerio.tbapp.resource_module.R.string.network_not_found)
        )
    }

    /**
     * Same as onNetworkError but with the error container, the server message as the toast text,
     * and an analytics error event.
     */
    private fun onServerError(e: Throwable) {
        e.printStackTrace()
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.showWithAnimation(view?.findViewById<View>(R.id.empty_state_error_container))
        val message = NetworkUtils2.getErrorMessage(requireContext(), e)
        ToastUtils.showToast(requireContext(), message)
        postServerError(e)
    }

    /**
     * Only the analysis request is repeated; the next-activity details from fetchAnalysis are not
     * requested again.
     */
    private fun retry() {
        loadData()
    }

    /**
     * The next-activity card is hidden while loading and on error; only bindNextActivity shows it.
     */
    private fun handleChapterResult(result: RequestResult<*>?) {
        when (result) {
            is RequestResult.Loading -> {
                binding.include.visibility = View.GONE
            }
            is RequestResult.Success -> {
                bindNextActivity(result)
            }
            is RequestResult.Error -> {
                binding.include.visibility = View.GONE
            }
            else -> {}
        }
    }

    /**
     * Results of any other type are ignored. The card always opens the next activity in place; the
     * action icon finishes this screen first and is hidden when both the type and the id are
     * empty. A null next activity fails on the non-null assertion.
     */
    private fun bindNextActivity(result: RequestResult.Success<*>) {
        val res = result.data
        if (res is CourseModuleResponse) {
            binding.nextActivityBottomLayout.titleText.text = sectionName
            // Day-view launches follow the schedule instead of the course order
            val nextActivity = if (instanceFrom == "from_day_view") {
                res.data.nextScheduledActivity
            } else {
                res.data.nextActivity
            }
            val nextEntityTv = binding.nextActivityBottomLayout.descriptionText
            binding.include.visibility = View.VISIBLE
            nextEntityTv.text = "Next :" + nextActivity!!.type
            binding.nextActivityBottomLayout.root.setOnClickListener {
                openNextActivity(nextActivity, true)
            }
            if (TextUtils.isEmpty(nextActivity.type) && TextUtils.isEmpty(nextActivity.id)) {
                binding.nextActivityBottomLayout.actionIcon.visibility = View.GONE
                return
            }
            binding.nextActivityBottomLayout.actionIcon.visibility = View.VISIBLE
            binding.nextActivityBottomLayout.actionIcon.setOnClickListener {
                openNextActivity(nextActivity, false)
            }
        }
    }

    /**
     * With openNext false the activity is finished first; finish only schedules the close, so
     * requireContext still works for posting the start params to the test channel.
     */
    private fun openNextActivity(nextActivity: NextActivity, openNext: Boolean) {
        if(!openNext) {
            requireActivity().finish()
        }
        val nextActivityId = nextActivity.id
        TestModule.postTestChannelData(
            Pair(
                requireContext(), NextactivityStartParams(
                    courseId,
                    courseName,
                    testId,
                    sectionId,
                    sectionName,
                    openNext,
                    nextActivity.type,
                    nextActivity.curTime,
                    nextActivity.availableFrom,
                    nextActivity.name,
                    false,
                    instanceFrom,
                    nextActivityId
                )
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // Lets the shared view model react to the screen coming back to the foreground.
        testSolutionSharedViewModel.onScreenResumed()
    }

    private fun refreshSolutions() {
        testSolutionSharedViewModel.triggerRefresh()
    }

    /**
     * Success asks the shared view model to refresh and then blocks further submit handling until
     * the flag is reset.
     */
    private fun handleSubmitResult(result: RequestResult<*>?) {
        when (result) {
            is RequestResult.Loading -> showLoading()
            is RequestResult.Success -> {
                refreshSolutions()
                isSubmitSuccessful = true
            }
            is RequestResult.Error -> handleError(result)
            else -> {}
        }
    }

    /**
     * Connectivity decides between the network and server error states; hideLoading must run first
     * because it hides both error containers, which the next call then shows again.
     */
    private fun handleError(exception: RequestResult.Error<*>) {
        if (NetworkUtils2.isNetworkConnected(requireContext())) {
            hideLoading()
            onServerError(exception.error)
        } else {
            hideLoading()
            onNetworkError(exception.error)
        }
    }

    private fun trackFeedbackEvent(feedbackEvent: ZalmeRenClickedEventAttributes) {
        Analytics.sendEvent(
            ZaltetiaGoalSuggestionsClickedEvent(feedbackEvent), context
        )
    }

    private fun trackPageEvent(pageEvent: ZalmeRenEventAttributes) {
        Analytics.sendEvent(
            GoalSuggestionsViewedEvent(pageEvent), context
        )
    }

    /**
     * Overwrites the pass's item fields and attaches a DraveToBundle, then starts payment through
     * the host activity; a host that is not a BasePaymentActivity throws before any analytics
     * event is sent.
     */
    private fun startPassPayment(pass: TBPass) {
        pass.itemType = "passPage"
        pass.itemId = ""
        val params = getPassParams()
        pass.draveToBundle = DraveToBundle(
            params["_for"]!!,
            params["itemType"]!!,
            params["itemId"]!!
        )
        when (val ctx = context) {
            is BasePaymentActivity -> ctx.startPayment(pass)
            else -> throw IllegalArgumentException("ERROR: Pass pro fragment/bottomsheet should be added in BasePaymentActivity")
        }
        val eventAttribs = TestResultEventState()
        // TalneVikProceededToPaymentEvent reads the pass under these slots (productID = testName, ...).
        eventAttribs.testName = pass._id
        eventAttribs.testId = pass.title
        eventAttribs.questionCount = pass.oldCost
        eventAttribs.score = pass.cost
        eventAttribs.isCompleted = pass.couponApplied
        eventAttribs.referrer = pass.couponCode.orEmpty()
        // The saving is old cost minus cost; for example oldCost 999 and cost 799 give 200.
        eventAttribs.durationSec = pass.oldCost - pass.cost
        eventAttribs.screen = "TalneVikPitch"
        eventAttribs.subject = "TalneVikPitch"
        eventAttribs.type = "FullAnalysis"
        eventAttribs.userType = AppInfoUtils.getUserType()
        Analytics.sendEvent(
            TalneVikProceededToPaymentEvent(eventAttribs),
            requireActivity()
        )
    }

    /**
     * Builds a new map on each call; both callers read the three keys with non-null assertions, so
     * they must stay in this map.
     */
    private fun getPassParams(): Map<String, String> {
        val map = mutableMapOf<String, String>()
        map["_for"] = "pass"
        map["itemType"] = "talneVik"
        map["itemId"] = ""
        return map
    }

    /**
     * Constant field lists sent with the requests; the server reads them, and this fragment never
     * parses them.
     */
    private fun getNextActivityFieldsJson(): String {
        return """{"nextActivity":1 , "nextScheduled":1}"""
    }

    private fun getSectionsFieldsJson(): String {
        return """{"sections":{"qCount" :1,"title":1,"time":1,"isQualifyingSection":1},"examCutOffs":1,"editorNote":1}"""
    }

    private fun getTestDetailsFieldsJson(): String {
        return """{"testDetails":{"purchaseInfo": 1, "reattemptPurchaseInfo": 1, "hasPersonalitySection":1},"cutOffs":1,"analysis":{"maxTscore": 1, "avgTscore": 1, "sectionalAnalysis":1,"rankers":1,"maxMarks":1,"avgMarks":1,"totalStudents":1,"rankMarksData":1,"testDiscussion":1},"ts":{"tscore": 1, "subjectAnalysis":1,"strengthAndWeaknesses":1}}"""
    }

    private fun getPremiumItemsJson(): String {
        return """{"items":{"premiumClasses":1}}"""
    }

    /**
     * Marks the rating as given so a later back press finishes the activity instead of asking
     * again.
     */
    private fun showFeedbackSheet(rating: Int) {
        isRatingAlreadyGiven = true
        val extras = CommonFeedbackBottomSheetExtras().apply {
            this.rating = rating
            commonFeedbackExtras = buildFeedbackExtras()
        }
        CommonFeedbackBottomSheetDialogFragment.create(extras)
            .show(parentFragmentManager, "feedback_sheet")
    }

    /**
     * The test id serves as both document id and pid, and sourceId is used as the entity name.
     */
    private fun buildFeedbackExtras(): CommonFeedbackExtras {
        val extras = CommonFeedbackExtras()
        extras.setDocId(testId)
        extras.setCollection("tests")
        extras.setType("tests")
        extras.setScreen("Solution & Analysis - Analysis")
        extras.setEntityName(sourceId)
        extras.setPid(testId)
        return extras
    }

    /**
     * Clears shouldShowFeedback first so the dialog opens once; the "{student}" placeholder in the
     * subtitle resource is replaced with the formatted user name.
     */
    internal fun showFeedbackFromBack() {
        shouldShowFeedback = false
        val name = TextFormatter.formatName(AppPrefs.getName())
        val subTitle =
            getString(com.dornerio.tbapp.resource_module.R.string.rate_test_quality)
                .replace("{student}", name, false)
        val commonFeedbackExtras = CommonFeedbackExtras(
            testId,
            "tests",
            "tests",
            "",
            sourceId,
            subTitle,
            "Solution & Analysis - Analysis",
            false
        )
        RatingDialog.show5(
            requireContext(),
            parentFragmentManager, commonFeedbackExtras
        )
    }

    /**
     * Builds a new layout manager and adapter on each call and fetches the pass screen data again;
     * the shared view model is cast to the click interface, so a type mismatch throws
     * ClassCastException.
     */
    private fun initAdapter() {
        linearLayoutManager = LinearLayoutManager(
            activity, LinearLayoutManager.VERTICAL, false
        )
        adapter = TestAnalysis2Adapter(
            viewLifecycleOwner,
            testAnalysis2ViewModel,
            analysisViewModel,
            childFragmentManager,
            lifecycle,
            sourceId,
            testId,
            requireContext(),
            testSolutionSharedViewModel as AttemptClickInterface,
            passViewModel
        )
        passViewModel.fetchTalneVikScreenData()
        passViewModel.fetchPassProsList("", false)
        binding.testAnalysisRv.adapter = adapter
        binding.testAnalysisRv.layoutManager = linearLayoutManager
    }

    /**
     * Loads the attempt from the arguments with the flag set to false.
     */
    private fun requestTestAnalysis() {
        testSolutionSharedViewModel.fetchTestAnalysis(
            testId,
            getSectionsFieldsJson(),
            getTestDetailsFieldsJson(),
            getPremiumItemsJson(),
            langForServer,
            parentId,
            parentType,
            lessonId,
            attemptNo,
            false,
            isFromTestAttempt,
            pdfId
        )
    }

    /**
     * Same request as requestTestAnalysis, but for the attempt number chosen in the shared view
     * model and with the flag set to true.
     */
    private fun requestAnalysisForAttempt(attemptNumber: Int) {
        testSolutionSharedViewModel.fetchTestAnalysis(
            testId,
            getSectionsFieldsJson(),
            getTestDetailsFieldsJson(),
            getPremiumItemsJson(),
            langForServer,
            parentId,
            parentType,
            lessonId,
            attemptNumber,
            true,
            isFromTestAttempt,
            pdfId
        )
    }

    /**
     * Hands the reattempt to the helper, then clears the view-model data so the same request is
     * not handled twice.
     */
    private fun launchReattemptTest(test: DataForReattemptingTest) {
        ReattemptDialogHelper.handleReattempt(
            test,
            activity,
            context,
            childFragmentManager,
            true
        )
        testAnalysis2ViewModel.clearReattemptData()
    }

    /**
     * The dialog needs no purchased goals, a non-blank goal id, the feature flag and the
     * preference to all allow it; shouldShowSuperUpgrade is cleared on every path, so these checks
     * run once per fragment instance.
     */
    private fun showSuperUpgradeIfNeeded() {
        val goalId = if (!testSolutionSharedViewModel.getGoalId().isNullOrEmpty()) {
            testSolutionSharedViewModel.getGoalId().toString()
        } else {
            ""
        }
        val goalName = if (!testSolutionSharedViewModel.getGoalName().isNullOrEmpty()) {
            testSolutionSharedViewModel.getGoalName().toString()
        } else {
            ""
        }
        val isSuperUpgradeEnabled = FeatureFlags.getInstance().isSuperUpgradeEnabled()
        val purchasedGoalIds = AppPrefs.getSuperGoals()
        if (purchasedGoalIds.isNullOrEmpty() && !goalId.isBlank() && isSuperUpgradeEnabled
            && AppPrefs.getInstance().isSuperUpgradeDialogEnabled()
        ) {
            UpgradeToSuperDialogFragment.newInstance(goalId, goalName, testId, sourceId, "TestAnalysis")
                .show(parentFragmentManager, "UpgradeToSuperDialogFragment")
        }
        shouldShowSuperUpgrade = false
    }

    override fun onStart() {
        super.onStart()
        // EventBus throws if the same subscriber is registered twice, so registration is skipped
        // when it already exists.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Single entry point used by init and retry.
     */
    private fun loadData() {
        requestTestAnalysis()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init runs here rather than in onCreateView because it needs the view and
        // viewLifecycleOwner.
        init()
    }

    override fun onStop() {
        super.onStop()
        // Matches the registration in onStart so no close event is delivered while the fragment is
        // stopped.
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * The bundle supplies the keys read by readArguments.
         */
        fun newInstance(bundle: Bundle): TestAnalysis2Fragment {
            val fragment = TestAnalysis2Fragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Each call creates and shows a new sheet and replaces the stored reference; the URL is placed
     * in the sheet bundle next to the fixed CTA values.
     */
    private fun showPassBottomSheet(url : String){
        url?.run {
                val ctaBundle =
                    TBPassBottomSheetBundle(
                        "testAnalysisPage",
                        "View All Benefits",
                        false,
                        "testPass",
                        "",
                        "",
                        "",
                        url,
                        "")
                val extras = Bundle()
                extras.putParcelable(TBPassBottomSheet.getBundleKey(), ctaBundle)
                extras.putBoolean("hideSubscribeForHome", false)
                passBottomSheet = TBPassBottomSheet.newInstance(extras)
                passBottomSheet?.show(parentFragmentManager, "TBPassBottomSheet")

        }
    }

    /**
     * ViewModelProvider returns the existing instance from this fragment's store, so the factory,
     * and the product ids it captures through buildDraveToBundle, is only used the first time.
     */
    private fun initOfferViewModel() {
        if (offerViewModel == null) {
            val factory = ViewModelFactory(DraveToViewModel::class) {
                DraveToViewModel(DraveToRepository(), buildDraveToBundle())
            }
            offerViewModel = ViewModelProvider(this, factory)
                .get(DraveToViewModel::class.java)
            offerViewModel?.couponsResult
                ?.let { LiveDataUtils.distinctUntilChanged(it) }
                ?.observe(viewLifecycleOwner, Observer { result -> handleOfferResult(result) })
            offerViewModel?.applyCouponResult
                ?.let { LiveDataUtils.distinctUntilChanged(it) }
                ?.observe(viewLifecycleOwner, Observer { result -> handleCouponResult(result) })
        }
    }

    /**
     * Only success is acted on; loading and error results of the coupon list are ignored.
     */
    private fun handleOfferResult(result: RequestResult<*>?) {
        when (result) {
            is RequestResult.Loading -> {
            }
            is RequestResult.Success -> {
                handleDraveToSuccess(result)
            }
            else -> {
            }
        }
    }

    /**
     * Dynamic coupons are passed to the pass view model; other data types are ignored.
     */
    private fun handleDraveToSuccess(result: RequestResult.Success<*>) {
        when (val res = result.data) {
            is DraveToResponse -> {
                passViewModel.applyDynamicCoupons(res)
            }
        }
    }

    /**
     * Builds the sheet arguments from the pass bundle plus fixed appliedFrom values and the screen
     * argument, and shows a new sheet that reports back through passViewModel.
     */
    internal fun showDraveToSheet(dismiss: Boolean) {
        if(context!=null) {
            val bundle = buildDraveToBundle()
            val draveToBundle = Bundle().apply {
                putParcelable("bundle", bundle)
                putString(
                    "appliedFromType",
                    "appliedFromType"
                )
                putString("appliedFromId", "appliedFromId")
                putString("appliedFromFor", "appliedFromFor")
                putString(
                    "appliedFromComponent",
                    "appliedFromComponent"
                )
                putString("screen", arguments?.getString("screen"))
            }
            draveToSheet =
                DraveToBottomSheet.newInstanceWithCallback(draveToBundle, passViewModel)
            if (draveToSheet!!.isAdded == false) {
                draveToSheet?.show(parentFragmentManager, "")
            }
        }else{
            if(context!=null){
                if(draveToSheet !=null && draveToSheet!!.isAdded){
                    draveToSheet?.dismiss()
                }
            }
        }

    }

    /**
     * Unlike handleAnalysisSuccess, reuses an existing adapter and only builds one when none
     * exists yet.
     */
    private fun handleAnalysisDataResult(result: RequestResult<*>?) {
        when (result) {
            is RequestResult.Loading -> {
                showLoading()
            }
            is RequestResult.Success -> {
                hideLoading()
                if (result.data is AnalysisData) {
                    val res: AnalysisData = result.data as AnalysisData
                    this.isRatingAlreadyGiven = res.isRatingAlreadyGiven == true
                    if (adapter == null) {
                        initAdapter()
                        adapter?.submitList(res?.itemsList)
                    } else {
                        adapter?.submitList(res?.itemsList)
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
            is RequestResult.Error -> {
                handleError(result)
            }
            else -> {}
        }
    }

    /**
     * Routes the shared analysis result: loading shows the loader, success fills the list, errors
     * show the matching empty state.
     */
    private fun handleAnalysisResult(result: RequestResult<*>?){
        when (result) {
            is RequestResult.Loading -> showLoading()
            is RequestResult.Success -> handleAnalysisSuccess(result)
            is RequestResult.Error -> handleError(result)
            else -> {}
        }

    }

    /**
     * A null rating flag counts as not given. A new adapter is built on every success, and the
     * pass pitch timer only starts when the shared view model says the pitch has not been shown;
     * onAnalysisShown is called afterwards in every case.
     */
    private fun handleAnalysisSuccess(result: RequestResult.Success<*>){
        hideLoading()
        if (result.data is AnalysisData) {
            val res: AnalysisData = result.data as AnalysisData
            this.isRatingAlreadyGiven = res.isRatingAlreadyGiven == true
            initAdapter()
            adapter?.submitList(res.itemsList)
            adapter?.notifyDataSetChanged()
        }
        if(!testSolutionSharedViewModel.isPassPitchShown()) {
            sendTimeSpent()
        }
        testSolutionSharedViewModel.onAnalysisShown()
    }

    /**
     * predefinedProductIds holds the pass ids joined by the pass view model when this is called.
     */
    internal fun buildDraveToBundle(): DraveToBundle {
        val params = getPassParams()
        val bundle = DraveToBundle(
            params["_for"]!!,
            params["itemType"]!!,
            params["itemId"]!!
        )
        bundle.predefinedProductIds = passViewModel.joinTalneVikIds()
        return bundle
    }

    /**
     * Only an error shows the invalid-coupon message; loading is ignored.
     */
    private fun handleCouponResult(result: RequestResult<*>?) {
        when (result) {
            is RequestResult.Loading -> {
            }
            is RequestResult.Success -> {
                handleCouponSuccess(result)
            }
            is RequestResult.Error -> {
                MessageUtils.showMessage(
                    activity,
                    "Invalid coupon code applied.\nDon't worry! you can apply available coupons \uD83D\uDE42"
                )
            }
            else -> {}
        }
    }


    /**
     * The screen argument falls back to "pass_pro_screen" when it is absent.
     */
    private fun handleCouponSuccess(result: RequestResult.Success<*>) {
        when (val res = result.data) {
            is CouponCodeResponse -> {
                passViewModel.onCouponApplied(
                    res,
                    res.couponCode,
                    requireContext(),
                    arguments?.getString("screen") ?: "pass_pro_screen"
                )
            }
        }
    }

    /**
     * A null rating is ignored.
     */
    private fun handleRatingSelected(rating: Int?) {
        rating?.run {
            showFeedbackSheet(rating)
        }
    }

    private fun showCouponAppliedDialog() {
        // Does nothing when there is no discount info or the fragment is not attached to its host.
        if (passViewModel.discountInfo == null || !isAdded || isDetached) return
        val data = passViewModel.discountInfo!!
        // The pair holds the coupon code first and the validity second.
        val couponCode = data.first
        val validity = data.second
        val fragment = CouponAppliedDialogFragment.newInstance(validity, couponCode)
        fragment.show(parentFragmentManager, "CouponAppliedDialogFragment")
        // Clearing the discount info keeps the same discount from opening the dialog again.
        passViewModel.discountInfo = null
    }

}
