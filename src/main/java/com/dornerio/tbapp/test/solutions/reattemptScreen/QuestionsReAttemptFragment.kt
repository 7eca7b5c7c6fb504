/*
 * A fragment that lets the user reattempt a finished test's questions, one question per page of a
 * ViewPager, with a question-number palette, section and status filters, language switching,
 * bookmarks and like/dislike feedback. init reads the arguments, takes three activity-scoped view
 * models, asks the reattempt view model to load every question and then observes its LiveData.
 * Each new QuestionReAttemptData goes through showQuestionData, which stores it in questionData
 * and rebuilds the pager adapter, the page listener and the palette. Filter, language and bookmark
 * actions go to the view models and come back as fresh data through observers. The question pages
 * call back through the two JavaScript interfaces, and several of those handlers post their work
 * to the main thread first.
 */
package com.dornerio.tbapp.test.solutions.reattemptScreen

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.BaseUiModule
import com.dornerio.tbapp.base.LanguageCodes
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.base_question.CalculatorController
import com.dornerio.tbapp.base.utils.MessageUtils as MessageHelper
import com.dornerio.tbapp.base_question.QuestionJsInterface
import com.dornerio.tbapp.base_question.QuestionPageJsInterface
import com.dornerio.tbapp.base_question.R
import com.dornerio.tbapp.base_question.reportQuestion.fragment.ReportQuestionDialogFragment
import com.dornerio.tbapp.feedback.commonFeedback.CommonFeedbackExtras
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.misc.Questions
import com.dornerio.tbapp.models.tests.TestPromotionBundle
import com.dornerio.tbapp.models.tests.questionReAttempt.QuestionReAttemptData
import com.dornerio.tbapp.models.tests.questionReAttempt.QuestionReAttemptQuestionItem
import com.dornerio.tbapp.models.tests.solutions.filterBottomSheet.FilterItem
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.saved.SavedQuestionBookmarkUnbookmarkEvent
import com.dornerio.tbapp.models.videoPlayer.VideoPlayerBundle
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.test.chooseLanguage.ChooseLanguageBottomSheetFragment
import com.dornerio.tbapp.test.solutions.sectionFilter.SectionFilterBottomSheetFragment
import com.dornerio.tbapp.test.solutions.speedDetails.SpeedDetailsDialogFragment
import com.dornerio.tbapp.test.solutions.statusFilter.StatusFilterBottomSheetFragment
import com.dornerio.tbapp.test.testContent.ZoomTestContentDialogFragment
import com.dornerio.video_module.commonVideo.CommonVideoActivity
import app.analytics.CheckoutForm
import analyticsevents.CheckoutFormEvent
import app.analytics.events.QuestionSolutionVisitedEvent
import app.analytics.events.QuestionVisitedEvent
import app.test.databinding.WelnoNexBinding
import de.greenrobot.event.EventBus
import app.feedback3.RatingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.paging.LiveDataUtils
import app.paging.TextFormatter as NameFormatter
import app.prefs.AppPrefs
import solutions.reattempt.QuestionReAttemptPagerAdapter
import solutions.reattempt.ReAttemptQuestionsSharedViewModel
import retrofit2.HttpException
import app.savednotes.NorraRioSharedViewModel
import app.test.TestModule
import app.welnonex.TestSolutionSharedViewModel
import java.util.Date

class QuestionsReAttemptFragment : BaseFragment(), QuestionJsInterface, QuestionPageJsInterface {

    companion object {
        /**
         * The bundle is stored as the fragment arguments without changes. readArguments later
         * picks out the keys it knows, such as key_test_id, ques_id, selected_lang and attempt_no.
         * Keys it does not know are ignored.
         */
        fun newInstance(bundle: Bundle): QuestionsReAttemptFragment {
            val fragment = QuestionsReAttemptFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * onCreateView assigns this, so it can be used from onViewCreated onward. Every view lookup in
     * the fragment goes through it, except the shared progress, error and no-network containers,
     * which are found through view.
     */
    lateinit var binding: WelnoNexBinding
    /**
     * The three view models are assigned in initViewModels. That call must run before
     * fetchQuestions or any observer touches them.
     */
    lateinit var reAttemptQuestionsSharedViewModel: ReAttemptQuestionsSharedViewModel
    lateinit var testSolutionSharedViewModel: TestSolutionSharedViewModel
    lateinit var norraRioSharedViewModel: NorraRioSharedViewModel

    /**
     * This is assigned only inside showTooltip. Until a tooltip has been built, nothing in the
     * fragment reads it.
     */
    lateinit var balloon: Balloon

    /**
     * Each click on sideNavIv flips this flag. The flag does not change which drawer call is made.
     */
    private var isFilterDrawerOpen = false
    /**
     * This holds the section filter currently applied. applyFilter compares an incoming item with
     * it and ignores the item when they are equal. setupSectionFilter presets it to whichever
     * section the data marks as selected.
     */
    private var selectedFilter: FilterItem? = null


    /**
     * This is only ever set to true, by setupSectionFilter when the data asks for the section
     * button. Once true, it stays true for the life of the fragment, and resetFilters relies on it
     * to decide whether to reset the section filter.
     */
    private var shouldShowSectionButton = false
    /**
     * This is the list shown in the pager right now. It may be filtered or in another language.
     * Every lookup by currentQuestionIndex reads from it, so it must always be the same object the
     * adapter was built from. showQuestionData keeps the two in step.
     */
    internal var questionData: QuestionReAttemptData? = null
    /**
     * This is set only in handleSuccess, the first full load. applyFilterItem always filters this
     * unfiltered copy, so switching from one section to another never narrows an already filtered
     * list.
     */
    private var originalQuestionData: QuestionReAttemptData? = null
    private var pagerAdapter: QuestionReAttemptPagerAdapter? = null
    /**
     * The value -1 means no pager has been built yet. In that state isLastQuestion reports false,
     * so the next button stays visible.
     */
    private var questionCount = -1
    internal var testId = ""
    private var testName = ""
    private var questionId = ""
    private var lessonId = ""
    private var parentId = ""
    private var parentType = ""
    internal var courseId = ""
    internal var isQuiz = false
    private var isLive = false
    private var isFromPromotionActivity = false
    private var attemptNumber = 1
    /**
     * This marks the moment the current page's time started counting. logTimeSpent and startTimer
     * reset it.
     */
    private var startTime = System.currentTimeMillis()
    /**
     * It starts as the app locale's language. A selected_lang argument overrides it, and
     * switchLanguage changes it. It is sent with every load, analytics call, save and feedback
     * request.
     */
    internal var selectedLanguage = BaseUiModule.getLocaleManager().getLanguage()
    /**
     * This is the index of the question named by the ques_id argument, or -1 if no question
     * matches. setupPager jumps to it whenever it is not -1.
     */
    private var initialPosition = -1
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null
    /**
     * This is the page that was selected before the latest page change. onPageSelected logs time
     * against it before overwriting it, so the time goes to the page just left.
     */
    internal var selectedPosition = 0
    private var isSectionFilterApplied = false
    private var sectionFilterSheet: SectionFilterBottomSheetFragment? = null
    /**
     * switchLanguage stores the current page here. When the language list comes back,
     * handleReattemptResult moves the pager to it, so the user stays on the same question number.
     */
    private var pendingPosition = 0
    private var calculatorWidget: CalculatorController? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val _binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            com.dornerio.tbapp.test.R.layout.fragment_questions_reattempt,
            container,
            false
        )
        // The layout fragment_questions_reattempt yields a WelnoNexBinding. The cast fails at once
        // if the generated binding type for that layout ever differs.
        binding = _binding as WelnoNexBinding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onStart() {
        super.onStart()
        // The fragment registers on the default EventBus in onStart and unregisters in onStop.
        // onEventMainThread therefore receives events only while the fragment is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    private fun init() {
        // The order of these calls matters. The arguments must be read before the view models load
        // anything, because fetchQuestions sends testId, language and parent ids. The view models
        // must exist before fetchQuestions and before the observers. Observers registered after
        // the fetch still see its latest result, because LiveData hands its current value to a new
        // observer.
        readArguments()
        initViewModels()
        fetchQuestions()
        setupTestName()
        initViewModelObservers()
        updateSolutionVisibility()
        setupClickListeners()
        setupCalculator()
        initNetworkContainer()
    }

    private fun initNetworkContainer() {
        // Both retry buttons, the one in the no-network state and the one in the error state,
        // re-run fetchQuestions with the same arguments as the first load.
        view?.findViewById<View>(
            com.dornerio.tbapp.ui.R.id.empty_state_no_network_container
        )?.findViewById<TextView>(R.id.retry)?.setOnClickListener { retry() }
        view?.findViewById<View>(
            com.dornerio.tbapp.ui.R.id.empty_state_error_container
        )?.findViewById<TextView>(R.id.retry)?.setOnClickListener { retry() }
    }

    private fun initViewModels() {
        // Each view model is scoped to requireActivity(), so every fragment of this activity that
        // asks the same provider gets the same instance. That is how the filter and language
        // sheets and this fragment share state.
        reAttemptQuestionsSharedViewModel = ViewModelProvider(requireActivity()).get<ReAttemptQuestionsSharedViewModel>(
            ReAttemptQuestionsSharedViewModel::class.java
        )
        testSolutionSharedViewModel = ViewModelProvider(requireActivity()).get(
            TestSolutionSharedViewModel::class.java
        )
        norraRioSharedViewModel = ViewModelProvider(requireActivity())
            .get<NorraRioSharedViewModel>(NorraRioSharedViewModel::class.java)
    }

    private fun getFilterConfigJson(): String {
        // This is a fixed JSON object whose fields are set to 1, with nested sections and
        // responses objects. The same string is sent on the first load and on every language
        // switch.
        return "{\"hasPersonalitySection\":1,\"isLive\":1,\"isFree\":1,\"specificExams\":1,\"containsSections\":1,\"isAsm\": 1,\"languages\":1,\"courseid\":1,\"title\":1,\"pdfUrl\":1,\"showCalculator\":1,\"subjectFilters\":1,\"filters\":1,\"sections\":{\"isPersonality\":1,\"title\":1,\"tscore\":1,\"responses\":{\"quesNum\":1,\"question\":1,\"answer\":1}}}"
    }

    private fun fetchQuestions() {
        // The second argument is always an empty string. The result does not come back from this
        // call. It arrives through allQuestionsResult and is handled in handleRequestResult.
        reAttemptQuestionsSharedViewModel.loadAllTestQuestions(
            testId,
            "",
            getFilterConfigJson(),
            selectedLanguage,
            parentId,
            parentType,
            lessonId,
            attemptNumber
        )
    }

    private fun setupTestName() {
        // This header belongs to the no-question include. Its back icon forwards to the activity's
        // back handling.
        binding.noQuestionInclude.testNameTv.text = testName
        binding.noQuestionInclude.toolbarNavigationIv.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun initViewModelObservers() {
        // Loading, success and error states of the full question load all go through this
        // observer.
        reAttemptQuestionsSharedViewModel.allQuestionsResult.observe(
            viewLifecycleOwner
        ) { this.handleRequestResult(it) }
        // distinctUntilChanged lets the same updateFlag value through only once in a row. The
        // navigation buttons and the saved-question tooltip are therefore not redone for a
        // repeated value.
        LiveDataUtils.distinctUntilChanged(reAttemptQuestionsSharedViewModel.updateFlag).observe(
            viewLifecycleOwner
        ) {
            updateNavigationButtons()
            showTooltip(it)
        }
        reAttemptQuestionsSharedViewModel.speedDialogParams
            .observe(viewLifecycleOwner) {
                // The dialog is shown on the activity's fragment manager under the tag
                // questions_left_dialog. It is shown for whatever parameters the view model emits,
                // including those requested by openSolutionDetail.
                SpeedDetailsDialogFragment.newInstance(it).show(
                    requireActivity().supportFragmentManager,
                    "questions_left_dialog"
                )
            }

        // A section chosen in the shared solution view model reaches applyFilter, which ignores it
        // if it equals selectedFilter.
        testSolutionSharedViewModel.selectedFilterLive.observe(
            viewLifecycleOwner
        ) { applyFilter(it) }

        // Filtered data replaces the pager content with shouldRefresh set to true, so the user is
        // sent back to the first question of the filtered list.
        reAttemptQuestionsSharedViewModel.filteredQuestionData.observe(viewLifecycleOwner) {
            if (it != null) {
                showQuestionData(it, true)
            }
        }
        // A question id from feedbackQid marks the question as bookmarked, but only if it is the
        // question on the current page.
        norraRioSharedViewModel.feedbackQid.observe(
            viewLifecycleOwner
        ) {
            if (it != null) {
                addBookmark(it)
            }
        }
        // A value from searchQueryLive clears the bookmark, again only when it matches the current
        // page's question.
        norraRioSharedViewModel.searchQueryLive.observe(
            viewLifecycleOwner
        ) { removeBookmark(it) }
        // A requested question id either scrolls to that question or, if the current list lacks
        // it, resets the filters first. See navigateToQuestionId.
        reAttemptQuestionsSharedViewModel.questionIdEvent.observe(viewLifecycleOwner) {
            if (it != null) {
                navigateToQuestionId(it)
            }
        }

        // Reattempt data from the view model rebuilds the section filter and the pager, and moves
        // to the first page.
        reAttemptQuestionsSharedViewModel.reattemptDataEvent.observe(viewLifecycleOwner) { loadQuestionData(it) }

        reAttemptQuestionsSharedViewModel.filtersAppliedEvent.observe(viewLifecycleOwner) { setFilterIconState(it) }

        // The observed position goes to moveToQuestion as an Int, together with the page currently
        // shown.
        reAttemptQuestionsSharedViewModel.selectedPosition.observe(viewLifecycleOwner) {
            reAttemptQuestionsSharedViewModel.moveToQuestion(it.toInt(), currentQuestionIndex)
        }
        reAttemptQuestionsSharedViewModel.languageListResult
            .observe(viewLifecycleOwner) { this.handleReattemptResult(it) }

        //register analytics
        LiveDataUtils.distinctUntilChanged(reAttemptQuestionsSharedViewModel.testEventData)
            .observe(viewLifecycleOwner) {
                // Question-visited analytics fire once for each distinct testEventData value.
                AnalyticsRouter.trackEvent(QuestionVisitedEvent(it), context)
            }

        LiveDataUtils.distinctUntilChanged(reAttemptQuestionsSharedViewModel.analyticsEvent)
            .observe(viewLifecycleOwner) {
                if (it != null) AnalyticsRouter.trackEvent(QuestionSolutionVisitedEvent(it), context)
            }

        // Each feedbackSubmitted emission may open the rating dialog, but showFeedbackForQuiz does
        // so only for quizzes.
        reAttemptQuestionsSharedViewModel.feedbackSubmitted.observe(
            viewLifecycleOwner
        ) { showFeedbackForQuiz() }
        // A vote the server took goes to the page of the question in view (its like or dislike shows there).
        reAttemptQuestionsSharedViewModel.likeDislikeStateEvent.observe(viewLifecycleOwner) { reAttemptQuestionsSharedViewModel.setLikeDislike(currentQuestionIndex, it.toInt()) }
    }

    /**
     * The bookmark flags are cleared on the question, the response and both parts of
     * savedQuestionAllLangContent, so every copy of the item agrees. This happens only when the id
     * matches the question at the pager's current index. An id for any other question does
     * nothing.
     */
    private fun removeBookmark(questionId: String) {
        if (questionData == null) return
        if ((questionData as QuestionReAttemptData).questionsList.size <= currentQuestionIndex) return
        val reattemptQuestionItem =
            (questionData as QuestionReAttemptData).questionsList[currentQuestionIndex] as QuestionReAttemptQuestionItem
        if (reattemptQuestionItem.questionId != questionId) return
        ToastUtils.showShortToast(
            requireContext(),
            requireContext().getString(com.dornerio.tbapp.resource_module.R.string.test_saved_ques_removed)
        )
        reattemptQuestionItem.savedQuestionAllLangContent?.answer?.isBookMarked = false
        reattemptQuestionItem.savedQuestionAllLangContent?.question?.isBookMarked = false
        reattemptQuestionItem.question.isBookMarked = false
        reattemptQuestionItem.response.isBookMarked = false
    }

    /**
     * This mirrors removeBookmark. The flags are set only if the current page shows the given
     * question. The toast comes before the last two flags are set, but no step here reads them in
     * between.
     */
    private fun addBookmark(questionId: String) {
        if (questionData == null) return
        if ((questionData as QuestionReAttemptData).questionsList.isNullOrEmpty()) return
        // The index is bounds-checked here, as in removeBookmark.
        if ((questionData as QuestionReAttemptData).questionsList.size <= currentQuestionIndex) return
        val questionItem =
            (questionData as QuestionReAttemptData).questionsList[currentQuestionIndex] as QuestionReAttemptQuestionItem
        if (questionItem.questionId != questionId) return
        questionItem.savedQuestionAllLangContent?.answer?.isBookMarked = true
        questionItem.savedQuestionAllLangContent?.question?.isBookMarked = true
        ToastUtils.showShortToast(
            requireContext(),
            requireContext().getString(com.dornerio.tbapp.resource_module.R.string.test_ques_saved)
        )
        questionItem.question.isBookMarked = true
        questionItem.response.isBookMarked = true
    }

    /**
     * The loop does not stop at the first match. With duplicate ids, the pager ends on the last
     * one. An id that is not in the list leaves the page unchanged.
     */
    private fun scrollToQuestion(questionId: String) {
        val data = questionData ?: return
        for (i in 0 until data.questionsList.size) {
            if ((data.questionsList[i] as QuestionReAttemptQuestionItem).questionId == questionId) {
                binding.questionViewPager.currentItem = i
            }
        }
    }

    /**
     * The label is updated and the filter run only for a new item. Re-selecting the current
     * section does nothing.
     */
    private fun applyFilter(filterItem: FilterItem) {
        if (selectedFilter != filterItem) {
            selectedFilter = filterItem
            binding.noQuestionInclude.sectionTv.text = filterItem.filterName
            applyFilterItem(filterItem)
        }
    }

    /**
     * The first item, which has no previous item, never counts as a new section. Otherwise the
     * result is true when the two section names differ, for example "A" after "B".
     */
    internal fun isNewSection(
        currentItem: QuestionReAttemptQuestionItem,
        previousItem: QuestionReAttemptQuestionItem?
    ): Boolean {
        if (previousItem == null) {
            return false
        }
        return previousItem.sectionName != currentItem.sectionName
    }

    /**
     * INVISIBLE keeps each arrow's space, so the bar does not shift at the ends. For example, with
     * five questions, index 0 hides prev and index 4 hides next. Before setupPager runs,
     * questionCount is -1, so next stays visible.
     */
    internal fun updateNavigationButtons() {
        if (isFirstQuestion()) {
            binding.bottomNavInclude.prevIcon.visibility = View.INVISIBLE
        } else {
            binding.bottomNavInclude.prevIcon.visibility = View.VISIBLE
        }
        if (isLastQuestion()) {
            binding.bottomNavInclude.nextIcon.visibility = View.INVISIBLE
        } else {
            binding.bottomNavInclude.nextIcon.visibility = View.VISIBLE
        }
    }

    /**
     * The palette binder receives the current data and this fragment. It is rebuilt on each load,
     * so it always matches the adapter.
     */
    private fun setupQuestionPalette(data: QuestionReAttemptData) {
        binding.questionTabsRecycler.setCustomLayout(TabItemBinder(data, this))
    }

    private fun setupPageChangeListener() {
        // A new listener is added on each call, and showQuestionData calls this on every data
        // load. The previous listener is removed first, so only one stays registered.
        pageChangeListener?.let { binding.questionViewPager.removeOnPageChangeListener(it) }
        pageChangeListener = object : ViewPager.OnPageChangeListener {
            // This runs for every page change, both swipes and programmatic currentItem changes. A
            // move from index 3 to index 4 logs time for 3, sets selectedPosition to 4, logs a
            // visit to 4 and refreshes the arrows.
            override fun onPageSelected(position: Int) {
                // time is logged for the question that was selected before this page change
                if (!reAttemptQuestionsSharedViewModel.getIsFirstLoad()) {
                    if (AppRemoteConfig.getInstance().shouldFireTestAnalysisEvents()) {
                        logTimeSpent(selectedPosition)
                    }
                }
                // The assignment must follow logTimeSpent. If it came earlier, the time would be
                // credited to the page just opened instead of the page just left.
                selectedPosition = position
                if (AppRemoteConfig.getInstance().shouldFireTestAnalysisEvents()) {
                    logQuestionVisited(position)
                }
                updateNavigationButtons()
            }

            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        }
        binding.questionViewPager.addOnPageChangeListener(pageChangeListener as ViewPager.OnPageChangeListener)
    }

    internal fun logTimeSpent(position: Int) {
        // Integer division drops the remainder, so 12,900 ms is recorded as 12 seconds. startTime
        // is reset at once, so the next page's count starts here.
        val timeSpentSeconds = (System.currentTimeMillis() - startTime) / 1000
        startTime = System.currentTimeMillis()
        // The given position is the index reported. Both
        // branches are skipped when questionData is null, though startTime is still reset.
        if (position != 0) {
            if (questionData != null) {
                reAttemptQuestionsSharedViewModel.sendAnalyticsEvent(
                    questionData!!, position, selectedLanguage, timeSpentSeconds
                )
            }
        } else if (questionData != null) {
            reAttemptQuestionsSharedViewModel.sendAnalyticsEvent(
                questionData!!, 0, selectedLanguage, timeSpentSeconds
            )
        }
    }

    /**
     * This requires questionData. It is only reached from the page listener, which
     * showQuestionData installs after it has set questionData.
     */
    internal fun logQuestionVisited(position: Int) {
        reAttemptQuestionsSharedViewModel.sendTestEvent(questionData!!, position, selectedLanguage)
    }

    /**
     * This is the point where content becomes visible. hideLoading shows the pager, tabs and
     * filter bar. questionCount is then fixed for isLastQuestion.
     */
    private fun setupPager(data: QuestionReAttemptData) {
        hideLoading()
        questionCount = data.questionsList.size

        // The adapter gets the page count, this fragment as both JavaScript interfaces, and the
        // data. The pages it builds therefore read from the same list as questionData.
        pagerAdapter = QuestionReAttemptPagerAdapter(
            childFragmentManager,
            questionCount,
            this,
            this,
            data
        )
        binding.questionViewPager.adapter = pagerAdapter

        // The tab strip follows the pager, so palette taps and swipes stay in step.
        binding.questionTabsRecycler.setViewPager(binding.questionViewPager)

        // When ques_id matched a question, the pager opens on it. The arrows are refreshed here
        // because the page listener is installed only after this call.
        if (initialPosition != -1) {
            binding.questionViewPager.currentItem = initialPosition
            updateNavigationButtons()
        }
    }

    /**
     * This colours one palette cell from the question's attempt status and writes its question
     * number in white. It uses requireContext, so it must only run while the fragment is attached.
     */
    internal fun bindQuestionNumber(
        currentQuestion: QuestionReAttemptQuestionItem,
        view: TextView,
        previousQuestion: QuestionReAttemptQuestionItem?
    ) {
        val attemptStatus: Questions.QuestionState = currentQuestion.attemptStatus
        isNewSection(currentQuestion, previousQuestion)

        // Personality, correct, wrong and partial each have their own circle. Every other state,
        // such as skipped, gets the light skip circle.
        val drawable = when (attemptStatus) {
            Questions.QuestionState.PERSONALITY_QUESTION -> {
                ContextCompat.getDrawable(
                    requireContext(),
                    com.dornerio.tbapp.resource_module.R.drawable.circle_personality_question_drawable
                )
            }
            Questions.QuestionState.CORRECT -> {
                ContextCompat.getDrawable(
                    requireContext(),
                    com.dornerio.tbapp.resource_module.R.drawable.circle_correct_drawable
                )
            }
            Questions.QuestionState.WRONG -> {
                ContextCompat.getDrawable(
                    requireContext(),
                    com.dornerio.tbapp.resource_module.R.drawable.circle_wrong_drawable
                )

            }
            Questions.QuestionState.PARTIAL -> {
                ContextCompat.getDrawable(
                    requireContext(),
                    com.dornerio.tbapp.resource_module.R.drawable.circle_partial_drawable
                )
            }
            else -> {
                ContextCompat.getDrawable(
                    requireContext(),
                    com.dornerio.tbapp.resource_module.R.drawable.circle_test_skip_drawable_light
                )
            }
        }

        view.background = drawable
        view.setTextColor(Color.WHITE)
        view.text = currentQuestion.questionNum


    }

    /**
     * Nothing happens unless the data asks for the section button. In that case the section names
     * are collected for the bottom sheet, and the section marked as selected becomes
     * selectedFilter and the header label.
     */
    private fun setupSectionFilter(data: QuestionReAttemptData) {
        if (data.shouldShowSectionButton) {
            shouldShowSectionButton = data.shouldShowSectionButton
            val mData = data.sectionsFilterList
            val sectionNamesList: java.util.ArrayList<String> = ArrayList()

            // Each entry is a map. Only its first key, the section name, and its first value, the
            // selected flag, are read.
            for ((count, status) in mData.withIndex()) {
                sectionNamesList.add(status.keys.elementAt(0))
                // The filter id is the 1-based position. For example, a second entry {"Physics":
                // true} gives FilterItem("2", "Physics").
                if (status.values.elementAt(0)) {
                    selectedFilter =
                        FilterItem((count + 1).toString(), status.keys.elementAt(0))
                    binding.noQuestionInclude.sectionTv.visibility = View.VISIBLE
                    binding.noQuestionInclude.sectionTv.text = status.keys.elementAt(0)
                    binding.noQuestionInclude.sectionTv.visibility = View.VISIBLE
                    binding.noQuestionInclude.sectionIv.visibility =
                        View.VISIBLE
                }
            }
            binding.noQuestionInclude.sectionTv.setOnClickListener(View.OnClickListener {
                sectionFilterSheet = SectionFilterBottomSheetFragment.newInstance(
                    sectionNamesList
                )
                sectionFilterSheet?.show(childFragmentManager, "SectionFilterDialogFragment")
            })
        }
    }

    /**
     * The language list is captured from the data passed in. This is called only from
     * handleSuccess, so the click handler keeps the languages of the first load.
     */
    private fun setupLanguageSelector(data: QuestionReAttemptData) {
        val languages: java.util.ArrayList<String>? = data.languages
        binding.noQuestionInclude.changeLangIcon.setOnClickListener(View.OnClickListener {
            // A null, empty or one-item list shows the same toast that no other language is
            // available.
            if (languages.isNullOrEmpty()) {
                ToastUtils.showShortToast(
                    requireContext(),
                    requireContext().getString(com.dornerio.tbapp.resource_module.R.string.test_error_no_other_lang_avail)
                )
            } else if (languages.size == 1) {
                ToastUtils.showShortToast(
                    requireContext(),
                    requireContext().getString(com.dornerio.tbapp.resource_module.R.string.test_error_no_other_lang_avail)
                )
            } else if (languages.size == 2) {
                // With exactly two languages the icon toggles with no sheet. With ["en", "hi"] and
                // "en" selected it switches to "hi". If the selected language is neither of the
                // two, it switches to the first one.
                if (languages[0] == selectedLanguage) {
                    switchLanguage(languages[1])
                } else {
                    switchLanguage(languages[0])
                }
            } else {
                // With three or more languages, a bottom sheet lists them. SelectedLanguage is
                // added only when one is set, so the sheet has nothing to preselect when it is
                // empty.
                val bundle = Bundle()
                bundle.putStringArrayList("LanguageInfo", languages)
                bundle.putString("ScreenName", "AnalysisActivity")
                if (selectedLanguage.isNotEmpty()) bundle.putString(
                    "SelectedLanguage",
                    selectedLanguage
                )
                ChooseLanguageBottomSheetFragment.newInstance(bundle).show(
                    requireActivity().supportFragmentManager,
                    "ChooseLanguage"
                )
            }
        })
    }

    /**
     * Only the language changes. The filter JSON, parent ids, lesson, attempt number and the
     * current questionData are sent again. The result arrives through languageListResult.
     */
    private fun switchLanguage(languageCode: String) {
        selectedLanguage = languageCode
        // The page is saved before the reload, so handleReattemptResult can return to it after the
        // adapter is rebuilt.
        pendingPosition = currentQuestionIndex
        reAttemptQuestionsSharedViewModel.loadChangedLanguageList(
            languageCode, testId, getFilterConfigJson(), questionData,
            parentId, parentType, lessonId, attemptNumber
        )
    }

    /**
     * The tooltip appears only for a true flag and only while the stored tooltip count is below 3.
     * A false flag, or a count of 3 or more, shows nothing.
     */
    private fun showTooltip(forChange: Boolean) {
        val bookmarkTooltipCount = AppPrefs.getAskLabelTooltipCount()
        if (forChange && bookmarkTooltipCount < 3) {
            val tooltipBuilder = Balloon.Builder(requireContext())
            tooltipBuilder.setLayout(com.dornerio.tbapp.test.R.layout.tooltip_quiz_saved_tooltip)
            tooltipBuilder.setArrowSize(6)
            val blue60 = com.dornerio.tbapp.test.R.color.blue60
            tooltipBuilder.setBackgroundColorResource(blue60)
            tooltipBuilder.setArrowPosition(0.9f)
            tooltipBuilder.setShouldPassTouchEventToAnchor(true)
            tooltipBuilder.setBalloonAnimation(BalloonAnimation.FADE)
            tooltipBuilder.setLifecycleOwner(viewLifecycleOwner)
            tooltipBuilder.setArrowColorResource(blue60)
            balloon = tooltipBuilder.build()
            // The balloon is anchored below filterLayout with a vertical offset of 130. It is
            // bound to viewLifecycleOwner, so it goes away with the view.
            binding.filterLayout?.let { balloon.showAlignBottom(it, 0, 130) }
            val gotIt = balloon.getContentView().findViewById<CardView>(com.dornerio.tbapp.test.R.id.gotItBtn2)
            // The "got it" card inside the tooltip layout is the only dismiss action set here.
            gotIt.setOnClickListener { balloon.dismiss() }
        }
    }

    private fun retry() {
        fetchQuestions()
    }

    /**
     * The pager, tabs and root layout are removed from layout while loading. The filter bar only
     * turns INVISIBLE, so it keeps its space. Both error containers are hidden, so a retry clears
     * any previous error state.
     */
    private fun showLoading() {
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility =
            View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.GONE
        binding.questionViewPager.visibility = View.GONE
        binding.rootLayout.visibility = View.GONE
        binding.questionTabsRecycler.visibility = View.GONE
        binding.filterLayout.visibility = View.INVISIBLE
    }

    private fun hideLoading() {
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility =
            View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.GONE
        binding.questionViewPager.visibility = View.VISIBLE
        binding.rootLayout.visibility = View.VISIBLE
        binding.questionTabsRecycler.visibility = View.VISIBLE
        binding.filterLayout.visibility = View.VISIBLE
    }

    /**
     * The no-network container is faded in, the error container and spinner are hidden, and a
     * message is shown. The pager stays as hideLoading or showLoading last left it.
     */
    private fun onNetworkError(throwable: Throwable) {
        throwable.printStackTrace()
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility =
            View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container))
        MessageHelper.showMessage(requireContext(), getString(com.dornerio.tbapp.resource_module.R.string.network_not_found))
    }

    /**
     * This is the same pattern as onNetworkError, with the error container and the throwable's
     * details as the message. It also posts an error analytics event.
     */
    private fun onServerError(throwable: Throwable) {
        throwable.printStackTrace()
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility =
            View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility =
            View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container))
        val message = NetworkUtils2.getThrowableDetails(requireContext(), throwable)
        MessageHelper.showMessage(
            requireContext(), message
        )
        postServerError(throwable)
    }

    /**
     * A null result is ignored. notifyDataReady runs before handleSuccess, so the feedback trigger
     * is emitted before the pager is built. An error counts as a server error when the device has
     * a network, and as a network error when it has none.
     */
    private fun handleRequestResult(result: RequestResult<Any>?) {
        if (result != null) {
            if (result is RequestResult.Loading) {
                showLoading()
            } else if (result is RequestResult.Success) {
                notifyDataReady()
                handleSuccess(result)
            } else if (result is RequestResult.Error) {
                hideLoading()
                if (NetworkUtils2.isNetworkAvailable(requireContext())) {
                    onServerError(result.`throwable`)
                } else {
                    onNetworkError(result.`throwable`)
                }
            }
        }
    }

    /**
     * This handles the language-switch load. A success rebuilds the section filter and the pager
     * without jumping to the first page, then restores pendingPosition. The page listener is
     * already installed at that point, so this move is logged like a normal page change.
     */
    private fun handleReattemptResult(result: RequestResult<Any>?) {
        if (result != null) {
            if (result is RequestResult.Loading) {
                showLoading()
            } else if (result is RequestResult.Success) {
                hideLoading()
                val mData = result.data as QuestionReAttemptData
                setupSectionFilter(mData)
                showQuestionData(mData, false)
                binding.questionViewPager.currentItem = pendingPosition
            } else if (result is RequestResult.Error) {
                // Every error of the language reload goes to the no-network view, whatever the
                // connectivity.
                onNetworkError(result.`throwable`)
            }
        }
    }

    /**
     * The view model reloads its current reattempt data. The section filter returns to "All
     * Sections" only when section filtering is in use. The scroll then runs against the
     * questionData held at the moment of the call.
     */
    private fun resetFilters(finalId: String) {
        reAttemptQuestionsSharedViewModel.loadCurrentReattemptData()
        if (shouldShowSectionButton) applyFilter(FilterItem("All Sections", "All Sections"))
        MessageHelper.showMessage(
            requireContext(),
            requireContext().getString(com.dornerio.tbapp.resource_module.R.string.test_filters_reset)
        )
        navigateToQuestionAndClose(finalId)
    }

    /**
     * A question present in the current list is scrolled to and the drawer is closed. When it is
     * missing, for example because a filter hides it, the filters are reset first. A null
     * questionData does nothing.
     */
    private fun navigateToQuestionId(finalId: String) {
        var found = false
        val data = questionData
        if (data != null) {
            for (i in 0 until data.questionsList.size) {
                val item = data.questionsList[i] as QuestionReAttemptQuestionItem
                if (item.questionId == finalId) {
                    navigateToQuestionAndClose(finalId)
                    found = true
                    break
                }
            }
            if (!found) {
                resetFilters(finalId)
            }
        }
    }

    /**
     * questionData is set first, because the adapter, palette and page listener all index into it.
     * With shouldRefresh set, the pager goes to the first page, which overrides any
     * initialPosition applied by setupPager.
     */
    private fun showQuestionData(data: QuestionReAttemptData, shouldRefresh: Boolean) {
        questionData = data
        findInitialPosition(data)
        setupPager(data)
        setupPageChangeListener()
        setupQuestionPalette(data)
        if (shouldRefresh)
            binding.questionViewPager.currentItem = 0
        // An empty result shows the bottom layout, whose button opens the status filter sheet so
        // the user can change the filter.
        if(data.questionsList.isEmpty()) {
            binding.bottomLayout.visibility = View.VISIBLE
            binding.calculatorInclude.applyFiltersButton.setOnClickListener {
                StatusFilterBottomSheetFragment.newInstance().show(
                    childFragmentManager,
                    "StatusFilterBottomSheetFragment"
                )
            }
        } else {
            binding.bottomLayout.visibility = View.GONE
        }
    }

    /**
     * The ques_id argument is searched on every load. With duplicate ids, the last match wins. If
     * nothing matches, initialPosition keeps its previous value, which is -1 the first time.
     */
    private fun findInitialPosition(data: QuestionReAttemptData) {
        if (!questionId.isNullOrEmpty()) {
            for (j in 0 until data.questionsList.size) {
                val item = data.questionsList[j] as QuestionReAttemptQuestionItem
                if (item.questionId == questionId) {
                    initialPosition = j
                    selectedPosition = j
                }
            }
        }
    }

    /**
     * This is the only place originalQuestionData is set. Later filters always start from this
     * first full load. The language selector is also wired only here.
     */
    private fun handleSuccess(it: RequestResult.Success<Any>) {
        val mData = it.data as QuestionReAttemptData
        questionData = mData
        originalQuestionData = mData
        setupSectionFilter(mData)
        setupLanguageSelector(mData)
        showQuestionData(mData, false)
        // The view model is asked for its test questions once the pager is ready.
        reAttemptQuestionsSharedViewModel.loadTestQuestions()
    }

    /**
     * Unlike handleSuccess, this leaves originalQuestionData and the language selector unchanged.
     * It moves to the first page.
     */
    private fun loadQuestionData(data: QuestionReAttemptData) {
        this.questionData = data
        setupSectionFilter(data)
        showQuestionData(data, true)
    }

    @JavascriptInterface
    override fun setBookmark(questionId: Int, isBookmarked: Boolean) {
        updateBookmark(questionId, isBookmarked)
    }

    @JavascriptInterface
    override fun shouldMarkOption(idx: Int): Boolean {
        TODO("Not yet implemented")
    }

    @JavascriptInterface
    override fun testingClick(index: Int, value: String?) {
    }

    @JavascriptInterface
    override fun onImageClicked(idx: Int) {
        // JavaScript interface calls arrive on a WebView background thread, so the lookup and the
        // dialog are moved to the main thread. This needs questionData to be set.
        CoroutineScope(Dispatchers.Main).launch {
            val position = currentQuestionIndex
            val data = questionData!!
            val question = data.questionsList[position] as QuestionReAttemptQuestionItem
            var image = ""
            if (idx >= 0) {
                // A non-negative idx selects an option. The second field of that option row is the
                // content zoomed.
                val options = Questions.stringToArray(question.question.getOptionsColumn())
                image = options[idx][1]
            } else {
                // A negative idx zooms the question itself: the unescaped comprehension, if there
                // is one, followed by the question HTML.
                val comprehension = question.question.getComprehension()
                if (comprehension != null) {
                    image =
                        image + AppUtils.unescapeHtml(comprehension)
                }
                image = image + question.question.getHTMLValue()
            }
            val fragment = ZoomTestContentDialogFragment
                .newInstance(image, false)
            fragment.show(childFragmentManager, "ZoomTestContentDialogFragment")
        }
    }

    @JavascriptInterface
    override fun reportQuestion(questionNumber: Int) {
        // This runs on the main thread because the fragment manager is used. It reports the
        // question on the current page, not the number passed in.
        CoroutineScope(Dispatchers.Main).launch {
            if (questionData == null) return@launch
            val question =
                (questionData as QuestionReAttemptData).questionsList[currentQuestionIndex] as QuestionReAttemptQuestionItem
            // For example, a quiz with an empty courseId gives "quiz-solution". A test with a
            // course id gives "course-test-solution". A quiz with a course id gives
            // "course-quiz-solution". A test without one gives "test-solution".
            val reportQuestionParentType: String =
                if (!isQuiz && courseId != "") "course-test-solution" else if (isQuiz && courseId != "") "course-quiz-solution" else if (isQuiz) if (courseId.isNullOrBlank()) "quiz-solution" else "test-solution" else "test-solution"
            val fragment = ReportQuestionDialogFragment.newInstance(
                question.questionId,
                testId, reportQuestionParentType,
                LanguageCodes.toLanguageCode(selectedLanguage),
                1
            )
            fragment.show(childFragmentManager, "ReportQuestionDialogFragment")
        }
    }

    @JavascriptInterface
    override fun onTipsVideoClicked(
        videoId: String?, bucketId: String?, videoName: String?,
        contentType: String?, tutorId: String?, courseId: String?
    ) {
        // bucketId, contentType, tutorId and courseId must all be non-null here, or the call
        // throws.
        val videoPlayerBundle = VideoPlayerBundle(
            bucketId!!, contentType!!,
            tutorId!!, courseId!!
        )
        val intent = Intent(context, CommonVideoActivity::class.java)
        intent.putExtra("video_player_bundle", videoPlayerBundle)
        intent.putExtra("video_id", videoId)
        intent.putExtra("video_start_time", System.currentTimeMillis())
        // The video activity is started for a result with request code 123. The current time goes
        // with it as video_start_time.
        startActivityForResult(intent, 123)

        // Checkout Form Event
        val checkoutForm = CheckoutForm()
        // The analytics form carries the video id as sessionId and the test id as cardHolder.
        // Every other field is an empty string.
        checkoutForm.sessionId = videoId
        checkoutForm.userId = ""
        checkoutForm.cardNumber = ""
        checkoutForm.cardExpiry = ""
        checkoutForm.cardHolder = testId
        checkoutForm.couponCode = ""
        checkoutForm.shippingMethod = ""
        checkoutForm.billingEmail = ""
        checkoutForm.billingName = ""
        checkoutForm.billingPhone = ""
        checkoutForm.billingStreet = ""
        checkoutForm.billingCity = ""
        checkoutForm.billingRegion = ""
        checkoutForm.billingCountry =  ""
        checkoutForm.orderNote =  ""
        checkoutForm.giftMessage = ""
        val checkoutEvent = CheckoutFormEvent(checkoutForm)
        AnalyticsRouter.trackEvent(checkoutEvent, context)
    }

    @JavascriptInterface
    override fun onAnswered(p0: Int, isTrue: String?, answerOfQuestion: Array<String>?) {
    }

    @JavascriptInterface
    override fun onInactiveLikeDislikeSolution(key: String?) {
    }

    /**
     * The pager's current page is the index used by every per-question lookup in this fragment. It
     * only means something after setupPager has attached an adapter.
     */
    internal val currentQuestionIndex: Int
        get() = binding.questionViewPager.currentItem

    /**
     * The item comes from the page currently shown. The bookmark change is posted on the EventBus
     * for other screens. Saving records whether the question was skipped. Unsaving asks for the
     * question's details.
     */
    private fun updateBookmark(position: Int, isBookmarked: Boolean) {
        val data = questionData ?: return

        val questionItem =
            data.questionsList[currentQuestionIndex] as QuestionReAttemptQuestionItem
        val event =
            SavedQuestionBookmarkUnbookmarkEvent(
                isBookmarked,
                questionItem.questionId,
                questionItem.sectionName
            )
        EventBus.getDefault().post(event)
        if (isBookmarked) {
            norraRioSharedViewModel.saveQuestion(
                questionItem.questionId,
                questionItem.attemptStatus === Questions.QuestionState.SKIPPED,
                selectedLanguage, "Test", testName, testId
            )
        } else {
            norraRioSharedViewModel.loadQuestionDetails(
                questionItem.questionId
            )
        }
    }

    /**
     * "All Sections" clears the section-filter flag. Any other name sets it. Filtering always
     * starts from originalQuestionData, and the result comes back through filteredQuestionData.
     */
    private fun applyFilterItem(filterItem: FilterItem) {
        isSectionFilterApplied = filterItem.filterName != "All Sections"
        reAttemptQuestionsSharedViewModel.applyFilterToData(filterItem.filterName, originalQuestionData)
    }

    /**
     * The controller is built over binding.divider during init. calculatorClicked relies on it
     * existing.
     */
    private fun setupCalculator() {
        calculatorWidget = CalculatorController(binding.divider, requireContext())
    }

    /**
     * A key that is present must hold a non-null string, or the !! throws. Missing keys leave the
     * field defaults: empty strings, false, and attempt number 1.
     */
    private fun readArguments() {
        if (arguments != null) {
            if (arguments!!.containsKey("key_test_name")) {
                testName = arguments!!.getString("key_test_name")!!
            }
            if (arguments!!.containsKey("key_test_id")) {
                testId = arguments!!.getString("key_test_id")!!
            }
            if (arguments!!.containsKey("ques_id")) {
                questionId = arguments!!.getString("ques_id")!!
            }
            if (arguments!!.containsKey("selected_lang")) {
                selectedLanguage = arguments!!.getString("selected_lang")!!
            }
            if (arguments!!.containsKey("parent_type")) {
                parentType = arguments!!.getString("parent_type")!!
            }
            if (arguments!!.containsKey("parent_id")) {
                parentId = arguments!!.getString("parent_id")!!
            }
            if (arguments!!.containsKey("lesson_id")) {
                lessonId = arguments!!.getString("lesson_id")!!
            }
            if (arguments!!.containsKey("course_id")) {
                courseId = arguments!!.getString("course_id")!!
            }
            if (arguments!!.containsKey("is_quiz")) {
                isQuiz = arguments!!.getBoolean("is_quiz")
            }
            if (arguments!!.containsKey("is_from_promotion_activity")) {
                isFromPromotionActivity =
                    arguments!!.getBoolean("is_from_promotion_activity")
            }
            if (arguments!!.containsKey("is_live")) {
                isLive = arguments!!.getBoolean("is_live")
            }
            if (arguments!!.containsKey("attempt_no")) {
                attemptNumber = arguments!!.getInt("attempt_no")
            }
        }
    }

    @JavascriptInterface
    override fun onLikeSolution(key: String?) {
        // A like sends "1" with the solution key and the current language. A null key is ignored.
        if (key == null) return
        val value = "1"
        reAttemptQuestionsSharedViewModel.submitLikeDislikeFeedback(key, value, selectedLanguage)
    }

    @JavascriptInterface
    override fun calculatorClicked() {
        // This returns when the fragment is not attached. The calculator is shown on the UI thread
        // because this is called from the page's script thread.
        if (activity == null) {
            return
        }
        requireActivity().runOnUiThread {
            calculatorWidget!!.setInitiallyVisible(true)
            calculatorWidget!!.initialize()
        }
    }

    @JavascriptInterface
    override fun showDetailedTimeIndicatorDialog() {
        if (activity == null) {
            return
        }
        // The speed dialog request is posted to the UI thread, where openSolutionDetail reads the
        // current page.
        requireActivity().runOnUiThread {
            openSolutionDetail()
        }
    }

    @JavascriptInterface
    override fun turnReattemptOff() {
    }

    @JavascriptInterface
    override fun turnReattemptOn() {
    }

    @JavascriptInterface
    override fun showDialogPopup(index: Int) {
    }

    @JavascriptInterface
    override fun reattemptCorrect() {
    }

    @JavascriptInterface
    override fun reattemptIncorrect() {
    }

    @JavascriptInterface
    override fun reattemptPartialCorrect() {
    }

    @JavascriptInterface
    override fun onDislikeSolution(key: String?) {
        // A dislike sends "-1", the counterpart of onLikeSolution's "1".
        if (key == null) return
        val value = "-1"
        reAttemptQuestionsSharedViewModel.submitLikeDislikeFeedback(key, value, selectedLanguage)
    }

    @JavascriptInterface
    override fun viewSolutionClicked() {
        // The toggle is changed through post so the change happens on the UI thread. Unchecking it
        // fires the listener from setupSolutionToggle, which restarts the timer.
        binding.bottomNavInclude.reattemptToggle.post { binding.bottomNavInclude.reattemptToggle.isChecked = false }
    }

    @JavascriptInterface
    override fun hideSolutionClicked() {
        // Checking the toggle fires its listener, which calls stopTimer.
        binding.bottomNavInclude.reattemptToggle.post { binding.bottomNavInclude.reattemptToggle.isChecked = true }
    }

    @JavascriptInterface
    override fun stopParentScroll() {
        // This stops the pager from taking over horizontal touches while the page scrolls its own
        // content.
        binding.questionViewPager.requestDisallowInterceptTouchEvent(true)
    }

    private fun setupSolutionToggle() {
        // Checking calls setFirstLoad(true, ...). Unchecking resets startTime and calls
        // setFirstLoad(false, ...). onPageSelected logs time only while getIsFirstLoad is false.
        binding.bottomNavInclude.reattemptToggle.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                stopTimer()
            } else {
                startTimer()
            }
        }
    }

    private fun startTimer() {
        startTime = System.currentTimeMillis()
        reAttemptQuestionsSharedViewModel.setFirstLoad(false, currentQuestionIndex)
    }

    private fun stopTimer() {
        reAttemptQuestionsSharedViewModel.setFirstLoad(true, currentQuestionIndex)
    }

    /**
     * Quizzes show the analysis link and hide the side-drawer icon. Tests show the reverse.
     */
    private fun updateSolutionVisibility() {
        if (isQuiz) {
            binding.noQuestionInclude.sideNavIv.visibility = View.GONE
            binding.noQuestionInclude.analysisTv.visibility = View.VISIBLE
        } else {
            binding.noQuestionInclude.sideNavIv.visibility = View.VISIBLE
            binding.noQuestionInclude.analysisTv.visibility = View.GONE

        }
    }

    private fun setupClickListeners() {
        // The arrows move one page without a range check. They are hidden at the ends, and
        // ViewPager clamps an out-of-range item to the nearest page.
        binding.bottomNavInclude.nextIcon.setOnClickListener { binding.questionViewPager.currentItem =
            binding.questionViewPager.currentItem + 1 }
        binding.bottomNavInclude.prevIcon.setOnClickListener { binding.questionViewPager.currentItem =
            binding.questionViewPager.currentItem - 1 }

        // Both branches open the end drawer. Only isFilterDrawerOpen alternates.
        binding.noQuestionInclude.sideNavIv.setOnClickListener {
            if (isFilterDrawerOpen) {
                binding.drawerLayout.openDrawer(GravityCompat.END)
                isFilterDrawerOpen = false
            } else {
                binding.drawerLayout.openDrawer(GravityCompat.END)
                isFilterDrawerOpen = true
            }
        }

        binding.noQuestionInclude.analysisTv.setOnClickListener {
            // When opened from the promotion screen, the activity is finished, which returns the
            // user there. Otherwise a full-analysis bundle of type QUIZ, with flag -1, is posted
            // on the test channel together with the context.
            if (isFromPromotionActivity) {
                requireActivity().finish()
            } else {
                val bundleTemp = TestPromotionBundle(
                    testId = testId,
                    flag = -1,
                    IsFullAnalysis = true,
                    endTime = Date(),
                    type = "QUIZ",
                    courseId = courseId,
                    testName = testName,
                    false,
                    false,
                    isFromQuizAttempt = false
                )
                TestModule.postTestChannelData(Pair(requireContext(), bundleTemp))
            }
        }

        // The status filter sheet opens from the filter bar at any time, not only when the list is
        // empty.
        binding.filterLayout.setOnClickListener {
            StatusFilterBottomSheetFragment.newInstance()
                .show(childFragmentManager, "StatusFilterBottomSheetFragment")
        }

        setupSolutionToggle()

    }

    private fun notifyDataReady() {

        reAttemptQuestionsSharedViewModel.emitFeedbackTrigger()
    }

    /**
     * For example, with 10 questions only index 9 is last. While questionCount is -1, no index is
     * last.
     */
    private fun isLastQuestion(): Boolean {
        return questionCount != -1 && currentQuestionIndex == questionCount - 1
    }

    private fun isFirstQuestion(): Boolean {
        return currentQuestionIndex == 0
    }

    /**
     * Any kotlin.Pair<String, String> posted on the default bus while the fragment is started is
     * taken as a language change. Its first value is the new language code.
     */
    fun onEventMainThread(event: kotlin.Pair<String, String>) {
        val languageCode = event.first
        switchLanguage(languageCode)
    }

    override fun onPause() {
        super.onPause()
        // The section sheet is dismissed when the fragment pauses, so it does not outlive the
        // screen.
        sectionFilterSheet?.dismiss()
    }

    /**
     * For tests, nothing happens. For quizzes, the rating dialog opens.
     */
    fun showFeedbackForQuiz() {
        if (isQuiz) {
            showFeedbackDialog()
        }
    }

    private fun showFeedbackDialog() {
        // The {student} placeholder in the heading is replaced with the formatted user name.
        val subject: String = NameFormatter.format(getSubjectName())
        // Live quizzes are reported as liveQuizzes and all other quizzes as quizzes. isFromLesson
        // is true when a lesson id was passed.
        val examCategoryType = if (isLive) "liveQuizzes" else "quizzes"
        val message =
            getString(com.dornerio.tbapp.test.R.string.rate_quiz_quality).replace("{student}", subject)
        val extras = CommonFeedbackExtras(
            docId = testId,
            collection = "tests",
            type = examCategoryType,
            innerType = "",
            entityName = testName,
            dialogHeading = message,
            screen = "Solution & Analysis - Analysis",
            isFromLesson = lessonId != "",
            pid = ""
        )
        // The dialog is skipped when the fragment has no context.
        context?.let {
            RatingDialog.show5(
                it,
                childFragmentManager,
                extras
            )
        }
    }

    private fun getSubjectName(): String {
        return NameFormatter.formatName(AppPrefs.getName())
    }

    /**
     * The icon is resolved from a theme attribute, so it follows the current theme. The
     * filtersAppliedEvent observer calls this.
     */
    private fun setFilterIconState(filterApplied: Boolean) {
        if (filterApplied) {
            binding.filterIcon.setImageDrawable(
                requireContext().getDrawable(
                    ThemeUtils.getResIdFromAttr(requireContext(), com.dornerio.tbapp.resource_module.R.attr.filter_applied)
                )
            )
        } else {
            binding.filterIcon.setImageDrawable(
                requireContext().getDrawable(
                    ThemeUtils.getResIdFromAttr(requireContext(), com.dornerio.tbapp.resource_module.R.attr.filter_not_applied)
                )
            )
        }
    }

    /**
     * The scroll happens first, then the end drawer closes. Both the found and the reset paths end
     * here.
     */
    private fun navigateToQuestionAndClose(questionId: String) {
        scrollToQuestion(questionId)
        binding.drawerLayout.closeDrawer(GravityCompat.END)
    }

    private fun getFileLineNo(): String {

        // Frame 1 of a new Throwable's stack is the caller of this method, here
        // postServerError. The result is its simple class name, method and line, for example
        // "QuestionsReAttemptFragment.postServerError():1146".
        return Throwable().stackTrace[1].className
            .substring(Throwable().stackTrace[1].className.lastIndexOf(".") + 1) + "." +
                Throwable().stackTrace[1].methodName + "():" +
                Throwable().stackTrace[1].lineNumber

    }


    /**
     * The error event holds the current screen name, the throwable details and the calling
     * location. An HttpException also adds its code and API, with -1 and an empty string when they
     * cannot be read.
     */
    private fun postServerError(throwable: Throwable) {
        val eventAttrs = ErrorStateEventAttributes()
        eventAttrs.screen = AnalyticsRouter.getCurrentScreenName()
        eventAttrs.errorMsg = NetworkUtils2.getThrowableDetails(context, throwable)
        eventAttrs.fileLineNo = getFileLineNo()
        eventAttrs.setConstantAttributes(requireContext())
        if (throwable is HttpException) {
            eventAttrs.errorCode = RetrofitErrorUtils.getErrorCode(throwable) ?: -1
            eventAttrs.api = RetrofitErrorUtils.getApi(throwable) ?: ""
        }
        postErrorEvent(eventAttrs, throwable)
    }

    /**
     * Nothing happens when no data is loaded. The current page's question, response and number go
     * to showSpeedDialog, and the speedDialogParams observer shows the dialog for whatever the
     * view model emits.
     */
    private fun openSolutionDetail() {
        questionData?.let {
            val questionItem = it.questionsList[currentQuestionIndex]

            val question = (questionItem as QuestionReAttemptQuestionItem).question
            val response = questionItem.response
            // Solution Detail Event
            reAttemptQuestionsSharedViewModel.showSpeedDialog(question, response, questionItem.questionNum)


        }

    }
}
