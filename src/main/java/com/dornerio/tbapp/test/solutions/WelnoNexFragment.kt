/*
 * Shows a test's solutions screen: a vertical list of solved questions, a horizontal row of
 * question-type filter chips, attempt chips and a button that opens the test's PDF. All data comes
 * from TestSolutionSharedViewModel, which is scoped to the activity. The fragment asks it for
 * questions through fetchTestQuestions with responseFieldsJson and reacts to its LiveData, routing
 * each RequestResult through handleResult or handleResultState to switch between the loading,
 * error and list views. Setup runs from onViewCreated in a fixed order: read arguments, get the
 * view models, register observers, then build the lists. EventBus delivers bookmark and language
 * events between onStart and onDestroy.
 */
package com.dornerio.tbapp.test.solutions

import analysis.holders.AttemptChipAdapter
import android.net.Uri
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.paging.LiveDataUtils
import app.test.TestModule
import app.test.databinding.PdfAttemptsBinding
import app.welnonex.QuestionTypeFiltersAdapter
import app.welnonex.QuestionTypeFiltersItemDecoration
import app.welnonex.ResourcesViewModel
import app.welnonex.ResourcesViewModelFactory
import app.welnonex.SolutionItemDecoration
import app.welnonex.SolutionsAdapter
import app.welnonex.TestSolutionSharedViewModel
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.BaseUiModule
import com.dornerio.tbapp.base.SmoothScrollLayoutManager
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.base_question.AnswerEvaluator
import com.dornerio.tbapp.models.bundles.PDFViewerActivityBundle
import com.dornerio.tbapp.models.tests.solutions.QuestionTypeFiltersItem
import com.dornerio.tbapp.models.tests.solutions.WelnoNexResponse
import com.dornerio.tbapp.models.tests.solutions.filterBottomSheet.FilterItem
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.saved.SavedQuestionBookmarkUnbookmarkEvent
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.test.solutions.reattemptScreen.QuestionsReattemptActivity
import com.dornerio.tbapp.test.solutions.sectionFilter.SectionFilterBottomSheetFragment
import com.dornerio.tbapp.ui.R.id as ViewIds
import app.ui3.Event2
import de.greenrobot.event.EventBus

/**
 * Build it through newInstance with a bundle that carries KEY_TEST_ID. testId is lateinit and
 * every fetch and reattempt launch reads it, so without that key the first fetch throws
 * UninitializedPropertyAccessException.
 */
class WelnoNexFragment : BaseFragment() {
    companion object {

        // Extras
        private const val KEY_TEST_ID = "key_test_id"

        private const val IS_FROM_NON_COURSE_LESSON = "is_from_non_course_lesson"

        private const val PARENT_TYPE = "parent_type"
        private val PARENT_ID = "parent_id"
        private val LESSON_ID = "lesson_id"
        /**
         * readArguments looks the flag up by this exact string, so a caller must write the same
         * spelling or isReattemptTest stays false.
         */
        private val IS_REATTEMPT_TEST = "is_reattemept_test"
        private val COURSE_ID = "course_id"
        private const val PDF_ID_EXTRA = "pdf_Id"

        /**
         * The bundle is attached unchanged and only parsed later by readArguments. The attempt
         * number is read under the literal key "attempt_no" instead of a constant.
         */
        fun newInstance(bundle: Bundle): WelnoNexFragment {
            val fragment = WelnoNexFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Assigned in onCreateView and used by every view helper below, so nothing may touch it before
     * the view exists.
     */
    lateinit var binding: PdfAttemptsBinding
    lateinit var testId: String


    private lateinit var smoothScrollLayoutManager: SmoothScrollLayoutManager
    private lateinit var adapter: SolutionsAdapter
    /**
     * Unlike the other adapters, this one outlives view recreation: setupRecyclerViews creates it
     * only when it is not yet initialized.
     */
    private lateinit var _adapter: AttemptChipAdapter
    private lateinit var questionTypeAdapter: QuestionTypeFiltersAdapter
    private lateinit var itemDecorator: SolutionItemDecoration
    private lateinit var horizontalLinearLayoutManager: LinearLayoutManager
    private lateinit var testQuestionsTypeItemDecorator: QuestionTypeFiltersItemDecoration
    /**
     * These defaults remain whenever the bundle lacks the matching key. Empty strings are passed
     * on as-is to fetches and reattempt launches.
     */
    private var isFromNonCourseLesson = false
    private var lessonId = ""
    private var parentId = ""
    private var parentType = ""

    private var pdfId = ""
    private var courseId = ""
    /**
     * Starts at 1 and is overwritten only when the bundle holds "attempt_no".
     */
    private var attemptNo = 1
    private var isReattemptTest = false

    /**
     * Set by onQuestionTypeSelected and cleared by onRefreshRequested. The language event handlers
     * resend filterName and subjectFilterName, so switching language keeps the current
     * question-type filter. filterName uses "" where subjectFilterName uses null.
     */
    private var subjectFilterName: String? = null
    private var testName: String? = null
    private var filterName = ""


    /**
     * Each key is read only when present, so an absent key keeps the field's default. A key that
     * is present but maps to a null string fails the !! with a NullPointerException. For example,
     * a bundle holding only KEY_TEST_ID="t1" leaves parentId "", lessonId "" and attemptNo 1.
     */
    private fun readArguments() {
        arguments?.let { bundle ->

            if (bundle.containsKey(KEY_TEST_ID)) {
                testId = bundle.getString(KEY_TEST_ID)!!
            }
            // Handle isFromNonCourseLesson
            if (bundle.containsKey(IS_FROM_NON_COURSE_LESSON)) {
                isFromNonCourseLesson = bundle.getBoolean(IS_FROM_NON_COURSE_LESSON, false)
            }

            // Handle parentType
            if (bundle.containsKey(PARENT_TYPE)) {
                parentType = bundle.getString(PARENT_TYPE)!!
            }

            // Handle parentId
            if (bundle.containsKey(PARENT_ID)) {
                parentId = bundle.getString(PARENT_ID)!!
            }

            // Handle lessonId
            if (bundle.containsKey(LESSON_ID)) {
                lessonId = bundle.getString(LESSON_ID)!!
            }

            // Handle pdfId
            if (bundle.containsKey(PDF_ID_EXTRA)) {
                pdfId = bundle.getString(PDF_ID_EXTRA)!!
            }

            // Handle courseId
            if (bundle.containsKey(COURSE_ID)) {
                courseId = bundle.getString(COURSE_ID)!!
            }

            // Handle attemptNo
            if (bundle.containsKey("attempt_no")) {
                attemptNo = bundle.getInt("attempt_no")
            }

            // Handle isReattemptTest
            if (bundle.containsKey(IS_REATTEMPT_TEST)) {
                isReattemptTest = bundle.getBoolean(IS_REATTEMPT_TEST, false)
            }
        }

    }


    /**
     * Taken from the locale manager when the fragment is constructed. It is later replaced by the
     * lastSearchTerm observer and by both language events, and each fetch sends the current value.
     */
    private var language: String = BaseUiModule.localeManager.getLanguage()


    /**
     * Created with a factory that receives this fragment's resources. Its resultLiveData drives
     * the speed indicator banner.
     */
    private lateinit var viewModel: ResourcesViewModel


    /**
     * Obtained from the activity's ViewModelProvider, so other fragments of the same activity
     * share this instance and its LiveData.
     */
    private lateinit var testSolutionSharedViewModel: TestSolutionSharedViewModel
    

    /**
     * Field-projection document sent with every fetchTestQuestions call: each key set to 1 asks
     * for that field, and nested objects select fields inside sections, responses, answers and
     * questions. A field left out here will not be present in WelnoNexResponse.
     */
    private val responseFieldsJson = """{"attemptedOn":1,"hasSectionalRank":1,"noOverallAnalysis":1,"target":1,"couldHaveAttempted":1, "hasPersonalitySection":1,"optionalQuesPresent":1,"maxAttemptableCount":1,"isLive":1,"isFree":1,"specificExams":1,"tscore":1,"isAsm":1, "pdfUrl": 1, "sectionTimeSharedFlag":1,"containsPartialMarkingQues":1,"savedTestLang":1,"languages":1,"editorNote":1,"totalTimeSpent":1,"totalTimeAllotted":1,"totalAttemptedQues":1,"totalQuestions":1,"analysis":1,"containsSections":1,"title":1, "filters" :1,"subjectFilters":1 , "sections" : {"couldHaveAttempted": 1, "hasOptionalQuestions": 1, "maxAttemptableCount": 1,"isPersonality":1,"ssNo":1,"SSNo":1, "tscore": 1, "maxTScore": 1, "cutoff": 1, "totalQuesCount":1,"totalAttemptedCount":1,"totalMarks":1 ,"accuracy":1 ,"correct":1 ,"score":1 ,"timeSpent":1 ,"totalTimeAllotted":1 ,"title":1 , "responses" :{"quesNum":1, "answer" : {"isOvertime":1,"range":1 , "correctOption":1 , "multiCorrectOptions":1 , "negMarks":1 , "posMarks":1 , "sol":{"tips":1} , "partialM":1 , "stats":{"totalStudents":1 ,"averageTime":1,"bestTime":1, "attempts":{"correct":1}} , "marksObtained":1 , "studentResStatus":1 , "studentResponse":{"time":1}} , "question" : {"isPersonality":1,"QSNo":1,"_id":1,"lang":1,"ques":{"value":1}}}}}"""

    /**
     * Only inflates the layout. All wiring waits for onViewCreated, where viewLifecycleOwner is
     * available for the observers.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            com.dornerio.tbapp.test.R.layout.fragment_test_solution,
            container,
            false
        )
        return binding.root
    }

    /**
     * Pairs with the registration in onStart. Because it runs only in onDestroy, the fragment
     * keeps receiving events while stopped.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Forwards the bookmark toggle to the shared view model. Events arrive only after onStart
     * registers, by which time init has set testSolutionSharedViewModel.
     */
    fun onEventMainThread(savedQuestionBookmarkUnbookmarkEvent: SavedQuestionBookmarkUnbookmarkEvent) {
        val isBookmark = savedQuestionBookmarkUnbookmarkEvent.isBookmark
        val questionId = savedQuestionBookmarkUnbookmarkEvent.questionId
        testSolutionSharedViewModel.setQuestionBookmarked(isBookmark, questionId)
    }



    /**
     * Dismisses the most recently shown section sheet, if one was created, whenever the fragment
     * pauses.
     */
    override fun onPause() {
        super.onPause()
        sectionFilterFragment?.dismiss()
    }

    /**
     * Read only by hideBottomBanner to decide whether the filter CTA reappears after the banner is
     * hidden. It defaults to false.
     */
    private var shouldShowSectionFilter: Boolean = false

    private var sectionFilterFragment: SectionFilterBottomSheetFragment? = null


    /**
     * Attaches the slide-out animation to the speed indicator and sets it GONE. This runs only
     * when the ResourcesViewModel event carries true.
     */
    private fun hideBottomBanner() {
        val bottomToTopAnimation = AnimationUtils.loadAnimation(
            binding.speedIndicatorLayout.root.context,
            R.anim.slide_out_to_bottom
        )
        binding.speedIndicatorLayout.root.animation = bottomToTopAnimation
        binding.speedIndicatorLayout.root.visibility = View.GONE

        if (shouldShowSectionFilter) {
            binding.ctaLabel.visibility = View.VISIBLE
        }
    }

    /**
     * Called from init after initViewModel, because the solutions, filter and attempt-chip
     * adapters all take testSolutionSharedViewModel.
     */
    private fun setupRecyclerViews() {
        // Solutions RecyclerView
        smoothScrollLayoutManager = SmoothScrollLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        adapter = SolutionsAdapter(testSolutionSharedViewModel)
        binding.bottomQuestionsRecycler.adapter = adapter
        binding.bottomQuestionsRecycler.layoutManager = smoothScrollLayoutManager
        (binding.bottomQuestionsRecycler.itemAnimator as androidx.recyclerview.widget.SimpleItemAnimator)
            .supportsChangeAnimations = false
        itemDecorator = SolutionItemDecoration(requireContext())
        binding.bottomQuestionsRecycler.addItemDecoration(itemDecorator)

        // Question Type Filter RecyclerView
        horizontalLinearLayoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        // context is non-null here because init runs from onViewCreated. The !! would throw only
        // if this were called while the fragment is detached.
        questionTypeAdapter = context?.let { QuestionTypeFiltersAdapter(it, testSolutionSharedViewModel) }!!
        testQuestionsTypeItemDecorator = QuestionTypeFiltersItemDecoration(requireContext())
        binding.topFilterRecycler.adapter = questionTypeAdapter
        binding.topFilterRecycler.layoutManager = horizontalLinearLayoutManager
        binding.topFilterRecycler.addItemDecoration(testQuestionsTypeItemDecorator)
        // The attempt-chip adapter is created once per fragment instance; each new view's
        // attemptsChipsRecycler is given that adapter and a fresh layout manager.
        if(!this::_adapter.isInitialized) {
            _adapter = AttemptChipAdapter(testSolutionSharedViewModel)
        }
        // A RecyclerView needs its own layout manager, so each new view gets a fresh one even
        // though _adapter is reused.
        val layoutManager = SmoothScrollLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.attemptsChipsRecycler.adapter = _adapter
        binding.attemptsChipsRecycler.layoutManager = layoutManager
    }

    /**
     * Leads to triggerFilterAction, which asks the view model for the section names that later
     * open the section sheet.
     */
    private fun onFilterButtonClick(view: View) {
        triggerFilterAction()
    }

    /**
     * Only pdfId is meaningful here (the test channel opens that paper's PDF); the other bundle
     * fields are left empty.
     */
    private fun onPdfButtonClick(view: View) {
        TestModule.postTestChannelData(
            Pair(
                context,
                PDFViewerActivityBundle(
                    absolutePath = "",
                    uri = Uri.EMPTY,
                    pdfName = "",
                    openingFromSelectPage = false,
                    courseId = "",
                    courseName = "",
                    rId = pdfId,
                    isFromTestAnalysis = true
                )
            )
        )
    }


    /**
     * Does not reset any local filter state; it only asks the view model to reload bookmarked
     * questions. handleSuccess calls it on each WelnoNexResponse.
     */
    private fun clearFilters() {
        testSolutionSharedViewModel.loadBookmarkedQuestions()
    }


    /**
     * Both retry buttons end in the same retry path.
     */
    private fun onRetryNoNetworkClick(view: View) {
        retry()
    }

    private fun onRetryErrorClick(view: View) {
        retry()
    }


    /**
     * Makes the PDF/attempts container visible only when a pdfId was passed. It never hides the
     * container, so the layout's own visibility applies when pdfId is empty.
     */
    private fun showPdfButtonIfAvailable() {
        val hasPdfId = pdfId.isNotEmpty()
        if (!hasPdfId) return

        binding.attemptsChipsParent.visibility = View.VISIBLE
    }

    /**
     * Runs on every non-null allQuestionsSelected emission. It clears both filter fields and
     * refetches with an empty filter, a null projection argument and pagination on, so the list
     * shows all questions again.
     */
    private fun onRefreshRequested(isAllSelected: Boolean?) {
            filterName = ""
            subjectFilterName = null
            testSolutionSharedViewModel.fetchTestQuestions(
                testId, "", null,
                responseFieldsJson, language, true, parentId, parentType, lessonId, isFromNonCourseLesson
            )

    }

    private fun onReattemptRequested(currentQuestionId: String) {
        openQuestionsReattempt(currentQuestionId)
    }

    private fun onSolutionResult(requestResult: RequestResult<*>?) {
        handleResult(requestResult)
    }

    private fun onReattemptTextChanged(questionId: String?) {
        openReattemptWithTest(questionId)
    }

    /**
     * Reacts only to true. A false from sectionChanged does nothing.
     */
    private fun onLoadRequested(isTrue: Boolean) {
        if (isTrue) {
            loadSolutions()
        }
    }

    /**
     * Only stores the language. It takes effect on the next fetchTestQuestions call rather than
     * reloading now.
     */
    private fun onLanguageChanged(lang: String) {
        this.language = lang
    }

    /**
     * The cast throws ClassCastException if the event holds something other than a Boolean. null
     * and false leave the banner as it is.
     */
    private fun onBannerVisibilityChanged(event: Event2<*>) {
        val content = event.content as Boolean?
        if (content != null) {
            if (content) hideBottomBanner()
        }
    }

    private fun onStateChanged(requestResult: RequestResult<*>?) {
        handleResultState(requestResult)
    }

    private fun getFileLineNo(): String {
        // Index 1 of a new Throwable's stack is the caller of this method (0 is this method), so
        // the result names the calling method, for example
        // "WelnoNexFragment.postServerError():571". Calling it through another helper would shift
        // the frame and report the wrong method.
        val fullClassName = Throwable().stackTrace[1].className
        // Strips the package, so "com.dornerio.tbapp.test.solutions.WelnoNexFragment" becomes
        // "WelnoNexFragment". All three Throwables are created in this same frame, so index 1
        // names the same caller each time.
        return fullClassName.substring(fullClassName.lastIndexOf(".") + 1) + "." +
                Throwable().stackTrace[1].methodName + "():" + Throwable().stackTrace[1].lineNumber
    }

    /**
     * Unlike the other fetches, this sends an empty language and pagination off, and it fetches
     * only when analysisReadyFlag emits true.
     */
    private fun onSolutionsRefreshRequested(isAllSelected: Boolean) {
        if (isAllSelected) {

            testSolutionSharedViewModel.fetchTestQuestions(
                testId, "", null, responseFieldsJson, "", false, parentId, parentType, lessonId, isFromNonCourseLesson
            )
        }
    }

    /**
     * Hides the progress and both empty-state containers and shows the list. The containers are
     * looked up on the fragment view, so it does nothing to them when the view is gone.
     */
    private fun hideLoading() {
        val view = view
        view?.findViewById<View>(ViewIds.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(ViewIds.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(ViewIds.empty_state_error_container)?.visibility = View.GONE
        binding.bottomQuestionsRecycler.visibility = View.VISIBLE
    }

    private fun onSolutionResultChanged(requestResult: RequestResult<*>?) {
        handleResult(requestResult)
    }

    /**
     * Order matters: arguments must be read before any fetch uses testId, and the view models must
     * exist before the observers and adapters that use them. initNetworkContainer runs both first
     * and last, and each run sets the same retry listeners again.
     */
    private fun init() {
        readArguments()
        initNetworkContainer()

        initViewModel()

        // Observe ViewModel LiveData
        initViewModelObservers()

        setupRecyclerViews()
        loadSolutions()
        showPdfButtonIfAvailable()

        // Initialize click listeners
        initClickListeners()

        initNetworkContainer()
    }

    /**
     * Initialize click listeners for filter and PDF buttons
     */
    private fun initClickListeners() {
        // The CTA only triggers loadAvailableLanguages. The result returns through
        // availableLanguagesLive to onSectionsLoaded, which opens the section sheet.
        binding.ctaLabel.setOnClickListener {
                it -> onFilterButtonClick(it)
        }

        // The click is set even when pdfId is empty, but the container is shown only by
        // showPdfButtonIfAvailable.
        binding.attemptsChipsParent.setOnClickListener { 
                it -> onPdfButtonClick(it)
        }
    }


    /**
     * Both empty states use the same retry id, so each lookup is scoped to its own container to
     * reach the right button.
     */
    private fun initNetworkContainer() {
        val view = view
        val noNetworkContainer =
            view?.findViewById<View>(ViewIds.empty_state_no_network_container)
        noNetworkContainer?.findViewById<TextView>(com.dornerio.tbapp.base_question.R.id.retry)?.setOnClickListener { it -> onRetryNoNetworkClick(it)
        }
        val errorContainer = view?.findViewById<View>(ViewIds.empty_state_error_container)
        errorContainer?.findViewById<TextView>(com.dornerio.tbapp.base_question.R.id.retry)?.setOnClickListener { it -> onRetryErrorClick(it)
        }
    }

    private fun initViewModel() {
        // The let chain just yields the hosting activity, so ResourcesViewModel is also
        // activity-scoped.
        let { requireActivity() }.let {
            viewModel = ViewModelProvider(
                it,
                ResourcesViewModelFactory(resources)
            )[ResourcesViewModel::class.java]
        }

        val activity = requireActivity()
        testSolutionSharedViewModel =
            ViewModelProvider(activity)[TestSolutionSharedViewModel::class.java]
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so it detaches when the view is destroyed and
     * is added again on the next onViewCreated. questionsResult and solutionsResult both go
     * through handleResult, while analysisResult goes through handleResultState, which ignores
     * Success.
     */
    private fun initViewModelObservers() {
        testSolutionSharedViewModel.questionsResult.observe(viewLifecycleOwner) { requestResult ->
            onSolutionResultChanged(requestResult)
        }

        // The nonNull wrapper keeps nulls away from the handler. The list of strings is used as
        // the section names of the filter sheet.
        LiveDataUtils.nonNull(testSolutionSharedViewModel.availableLanguagesLive)
            .observe(viewLifecycleOwner) { list ->
                onSectionsLoaded(list)
            }
        // A section picked in the sheet comes back here and is passed to selectSection by its
        // filterName.
        LiveDataUtils.nonNull(testSolutionSharedViewModel.selectedFilterLive)
            .observe(viewLifecycleOwner) { item ->
                onFilterItemSelected(item)
            }

        // The index is passed straight to smooth scrolling of the solutions list.
        LiveDataUtils.nonNull(testSolutionSharedViewModel.sectionIndex)
            .observe(viewLifecycleOwner) { index ->
                onScrollToPosition(index)
            }

        LiveDataUtils.nonNull(testSolutionSharedViewModel.filteredItems)
            .observe(viewLifecycleOwner) { items ->
                onQuestionTypesLoaded(items as List<Any?>)
            }

        LiveDataUtils.nonNull(testSolutionSharedViewModel.questionTypeFilter)
            .observe(viewLifecycleOwner) { item ->
                onQuestionTypeSelected(item)
            }
        LiveDataUtils.nonNull(testSolutionSharedViewModel.allQuestionsSelected)
            .observe(viewLifecycleOwner) { isAllSelected ->
                onRefreshRequested(isAllSelected)
            }

        // Every non-null question id opens the reattempt screen directly, without the null or
        // empty check used for selectedQuestionId.
        LiveDataUtils.nonNull(testSolutionSharedViewModel.currentQuestionId)
            .observe(viewLifecycleOwner) { questionId ->
                onReattemptRequested(questionId)
            }

        testSolutionSharedViewModel.solutionsResult.observe(viewLifecycleOwner) { result ->
            onSolutionResult(result)
        }

        testSolutionSharedViewModel.selectedQuestionId.observe(viewLifecycleOwner) { id ->
            onReattemptTextChanged(id)
        }

        testSolutionSharedViewModel.sectionChanged.observe(viewLifecycleOwner) { isTrue ->
            onLoadRequested(isTrue)
        }

        testSolutionSharedViewModel.lastSearchTerm.observe(viewLifecycleOwner) { lang ->
            onLanguageChanged(lang)
        }

        // Banner events come from the resource view model, not the shared one.
        viewModel.resultLiveData.observe(viewLifecycleOwner) { event ->
            onBannerVisibilityChanged(event)
        }

        testSolutionSharedViewModel.analysisResult.observe(viewLifecycleOwner) { requestResult ->
            onStateChanged(requestResult)
        }

        testSolutionSharedViewModel.analysisReadyFlag.observe(viewLifecycleOwner) { isAllSelected ->
            onSolutionsRefreshRequested(isAllSelected)
        }
    }

    private fun onSectionsLoaded(list: List<String>) {
        showSectionFilterSheet(list)
    }

    private fun onFilterItemSelected(item: FilterItem) {
        applyFilterItem(item)
    }

    /**
     * The safe cast means nothing scrolls if the list's layout manager is not a
     * SmoothScrollLayoutManager.
     */
    private fun onScrollToPosition(index: Int) {
        val layoutManager = binding.bottomQuestionsRecycler.layoutManager as? SmoothScrollLayoutManager
        layoutManager?.smoothScrollToPosition(binding.bottomQuestionsRecycler, null, index)
    }

    private fun onQuestionTypesLoaded(list: List<Any?>) {
        submitQuestionTypes(list)
    }

    /**
     * The chip's filterName is sent both as the filter and as the projection argument. filterName
     * keeps "" for a null name while subjectFilterName keeps the null, so later language events
     * resend exactly this selection.
     */
    private fun onQuestionTypeSelected(item: QuestionTypeFiltersItem) {
        filterName = item.filterName ?: ""
        subjectFilterName = item.filterName
        testSolutionSharedViewModel.fetchTestQuestions(
            testId, item.filterName, item.filterName,
            responseFieldsJson, language, true, parentId, parentType, lessonId, isFromNonCourseLesson
        )
    }

    /**
     * The branch depends on connectivity when the error is handled, not on the kind of throwable.
     * For example, a timeout while offline shows the no-network state, and the same timeout while
     * online shows the server-error state and is reported to analytics.
     */
    private fun handleRequestError(requestResult: RequestResult.Error<*>) {
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            hideLoading()
            onServerError(requestResult.throwable)
        } else {
            hideLoading()
            onNetworkError(requestResult.throwable)
        }
    }

    /**
     * Shows only the no-network container, fades it in and shows a toast-style message. Unlike
     * onServerError, it posts no analytics event.
     */
    private fun onNetworkError(throwable: Throwable) {
        throwable.printStackTrace()
        val view = view
        view?.findViewById<View>(ViewIds.empty_state_no_network_container)?.apply {
            visibility = View.VISIBLE
        }

        view?.findViewById<View>(ViewIds.empty_state_error_container)?.apply {
            visibility = View.GONE
        }

        view?.findViewById<View>(ViewIds.progress_bar_container)?.apply {
            visibility = View.GONE
        }


        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(ViewIds.empty_state_no_network_container))

        AnswerEvaluator.showMessage(requireContext(), getString(R.string.network_not_found))
    }

    /**
     * Mirrors onNetworkError but shows the error container and a message built from the
     * throwable's details. It then reports the failure through postServerError.
     */
    private fun onServerError(throwable: Throwable) {
        throwable.printStackTrace()
        val view = view
        view?.findViewById<View>(ViewIds.empty_state_error_container)?.apply {
            visibility = View.VISIBLE
        }

        view?.findViewById<View>(ViewIds.empty_state_no_network_container)?.apply {
            visibility = View.GONE
        }

        view?.findViewById<View>(ViewIds.progress_bar_container)?.apply {
            visibility = View.GONE
        }


        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(ViewIds.empty_state_error_container))

        val msg = NetworkUtils2.getThrowableDetails(requireContext(), throwable);

        AnswerEvaluator.showMessage(requireContext(), msg)

        postServerError(throwable)
    }

    /**
     * Copies the names into a new ArrayList for the sheet. A null or empty list shows nothing.
     * Each call creates a new sheet and replaces the stored reference, so onPause dismisses only
     * the latest one.
     */
    private fun showSectionFilterSheet(data: List<String>?) {
        if (!data.isNullOrEmpty()) {
            val list: ArrayList<String> = ArrayList()
            for (listItem in data) {
                list.add(listItem)
            }
            sectionFilterFragment = SectionFilterBottomSheetFragment.newInstance(list)
            sectionFilterFragment?.show(childFragmentManager, "SectionFilterDialogFragment")
        }
    }


    /**
     * Non-HTTP errors keep the defaults of the attributes object. For an HTTP error, a code the
     * utility cannot read becomes -1 and an unknown API name becomes "".
     */
    private fun postServerError(throwable: Throwable) {
        val attributes = ErrorStateEventAttributes()
        attributes.screen = AnalyticsRouter.getCurrentScreenName()
        attributes.errorMsg = NetworkUtils2.getThrowableDetails(context, throwable)
        attributes.fileLineNo = getFileLineNo()
        attributes.setConstantAttributes(requireContext())
        if (throwable is retrofit2.HttpException) {
            val errorCode = RetrofitErrorUtils.getErrorCode(throwable)
            attributes.errorCode = errorCode ?: -1
            val apiName = RetrofitErrorUtils.getApiName(throwable)
            attributes.api = apiName ?: ""
        }

        postErrorEvent(attributes, throwable)
    }

    /**
     * Handles only Loading and Error. Success and null results from analysisResult leave the
     * screen as it is.
     */
    private fun handleResultState(requestResult: RequestResult<*>?) {
        if (requestResult is RequestResult.Loading<*>) {
            showLoading()
            return
        }

        if (requestResult is RequestResult.Error<*>) {
            handleRequestError(requestResult)
            return
        }
    }

    /**
     * An empty or null list is skipped, so the previous chips stay on screen.
     */
    private fun submitQuestionTypes(items: List<Any?>?) {
        if (!items.isNullOrEmpty()) {
            questionTypeAdapter.submitList(items)
        }
    }
    private fun retry() {
        loadSolutions()
    }

    /**
     * Success data other than WelnoNexResponse only hides the loader. clearFilters runs
     * before the lists are submitted, so bookmarks reload on every successful response.
     */
    private fun handleSuccess(requestResult: RequestResult.Success<*>) {
        hideLoading()

        val data = requestResult.data
        if (data is WelnoNexResponse) {
            clearFilters()
            val response = data

            // Show attempts chips if available
            if (response.attemptsChipsDataList.isNotEmpty()) {
                binding.attemptsHostView.visibility = View.VISIBLE
                _adapter.submitList(response.attemptsChipsDataList)
            } else {
                binding.attemptsHostView.visibility = View.GONE
            }

            // Show section filter CTA if applicable
            if(response.shouldShowSectionFilter) {
                binding.ctaLabel.visibility = View.VISIBLE
            }

            // Store test name for reattempt functionality
            testName = response.testName

            // Update adapter with new data
            adapter.submitList(response.questionsList)
            // Makes every row rebind after the new list is submitted.
            adapter.notifyDataSetChanged()

            // Update question type filters
            questionTypeAdapter.submitList(response.filtersList)
            questionTypeAdapter.notifyDataSetChanged()

        }
    }

    /**
     * Hides the solutions list while loading, and hides both empty states so a previous error
     * screen does not show over the progress bar.
     */
    private fun showLoading() {
        val view = view
        view?.findViewById<View>(ViewIds.progress_bar_container)?.apply {
            visibility = View.VISIBLE
        }

        view?.findViewById<View>(ViewIds.empty_state_no_network_container)?.apply {
            visibility = View.GONE
        }

        view?.findViewById<View>(ViewIds.empty_state_error_container)?.apply {
            visibility = View.GONE
        }


        binding.bottomQuestionsRecycler.visibility = View.GONE
    }


    /**
     * Loading shows progress, Success goes to handleSuccess, and Error goes to handleRequestError.
     * A null result is ignored.
     */
    private fun handleResult(requestResult: RequestResult<*>?) {
        if (requestResult is RequestResult.Loading<*>) {
            showLoading()
            return
        }

        if (requestResult is RequestResult.Success<*>) {
            handleSuccess(requestResult)
            return
        }

        if (requestResult is RequestResult.Error<*>) {
            handleRequestError(requestResult)
            return
        }
    }


    /**
     * Asks the shared view model to reload solutions on every resume, including after returning
     * from the reattempt activity.
     */
    override fun onResume() {
        super.onResume()
        testSolutionSharedViewModel.loadSolutions()
    }

    /**
     * The isRegistered check stops a second register call from throwing when onStart runs again
     * while the fragment is still registered from before.
     */
    override fun onStart() {
        super.onStart()
        val eventBus = EventBus.getDefault()
        if (!eventBus.isRegistered(this as Any)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * init runs here so view lookups and viewLifecycleOwner observers have a live view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }


    /**
     * Receives every kotlin.Pair posted on the default bus. Only the second element is used, as
     * the new language. The list is cleared and the view model refreshed before the fetch, so rows
     * in the old language are not shown meanwhile.
     */
    fun onEventMainThread(event: kotlin.Pair<String?, String>) {
        language = event.second
        adapter.submitList(null)
        testSolutionSharedViewModel.triggerRefresh()
        testSolutionSharedViewModel.setSelectedLanguage(language)

        testSolutionSharedViewModel.fetchTestQuestions(
            // Same order as the view model's parameters (its names are the decompiler's).
            testId = testId,
            filter = filterName,
            testProjection = subjectFilterName,
            projection = responseFieldsJson,
            selectedLang = language,
            includePagination = true,
            parentId = parentId,
            parentType = parentType,
            lessonId = lessonId,
            showMobileAd = isFromNonCourseLesson
        )
    }

    /**
     * EventBus delivers by event type, so any String posted on the default bus lands here and is
     * taken as a language. It differs from the Pair handler only in skipping triggerRefresh.
     */
    fun onEventMainThread(lang: String) {
        language = lang
        adapter.submitList(null)
        testSolutionSharedViewModel.setSelectedLanguage(language)
        testSolutionSharedViewModel.fetchTestQuestions(
            // Same order as the view model's parameters (its names are the decompiler's).
            testId = testId,
            filter = filterName,
            testProjection = subjectFilterName,
            projection = responseFieldsJson,
            selectedLang = language,
            includePagination = true,
            parentId = parentId,
            parentType = parentType,
            lessonId = lessonId,
            showMobileAd = isFromNonCourseLesson
        )
    }

    /**
     * Does nothing for a null or empty id. A missing test name is sent as "". Lesson launches pass
     * parentId, parentType and lessonId, while other launches pass courseId. Both variants take
     * the reattempt count from the shared view model at launch time.
     */
    private fun openQuestionsReattempt(questionId: String?) {
        if (!questionId.isNullOrEmpty()) {
            if (!testName.isNullOrEmpty()) {
                if (isFromNonCourseLesson) {
                    QuestionsReattemptActivity.startFromLesson(requireContext(), testId, testName!!, questionId,
                        language, parentId, parentType, lessonId, false, false, testSolutionSharedViewModel.getReattemptCount())
                } else {
                    QuestionsReattemptActivity.start(requireContext(), testId, testName!!, questionId,
                        language, false, courseId, false, false, testSolutionSharedViewModel.getReattemptCount())
                }
            } else {
                if (isFromNonCourseLesson) {
                    QuestionsReattemptActivity.startFromLesson(requireContext(), testId, "", questionId,
                        language, parentId, parentType, lessonId, false, false, testSolutionSharedViewModel.getReattemptCount())
                } else {
                    QuestionsReattemptActivity.start(requireContext(), testId, "", questionId,
                        language, false, courseId, false, false, testSolutionSharedViewModel.getReattemptCount())
                }
            }
        }
    }

    /**
     * Checks for a null or empty id before calling openQuestionsReattempt, which checks again
     * itself.
     */
    private fun openReattemptWithTest(questionId: String?) {
        if (!questionId.isNullOrEmpty()) {
            openQuestionsReattempt(questionId)
        }
    }


    /**
     * A null item is ignored. Otherwise only the item's filterName reaches selectSection.
     */
    private fun applyFilterItem(item: FilterItem?) {
       item?.let {
           testSolutionSharedViewModel.selectSection(it.filterName)
       }
    }


    /**
     * Starts the round trip that ends in showSectionFilterSheet when availableLanguagesLive emits.
     */
    private fun triggerFilterAction() {
        testSolutionSharedViewModel.loadAvailableLanguages()
    }

    private fun loadSolutions() {}

}
