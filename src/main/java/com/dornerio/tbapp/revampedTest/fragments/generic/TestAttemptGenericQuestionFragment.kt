/*
 * Shows one test or quiz question as a page of an attempt flow. It reads its question id from the
 * arguments and pulls that question's details from an activity-scoped TestAttemptSharedViewModel.
 * From them it renders the marks, number, bookmark and review icons, and the options through
 * QuestionHtml into a web view chosen by API level. onViewCreated runs init before
 * populateQuestionUi, so the view models and observers exist before any UI is filled. A
 * fragment-scoped CountDownViewModel runs the per-question clock: it starts in onResume, and its
 * elapsed seconds are written back to the shared view model on ticks and in onPause. Shared
 * LiveData fields carry commands keyed by question id, and most observers act only when that id
 * equals this fragment's own.
 */
package com.dornerio.tbapp.revampedTest.fragments.generic

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.WebSettings
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.base_question.ObservableWebView
import com.dornerio.tbapp.models.tests.attempt.GenericOptionNonNumericalData
import com.dornerio.tbapp.models.tests.attempt.GenericOptionNumericalData
import com.dornerio.tbapp.models.tests.attempt.QuestionDetails
import com.dornerio.tbapp.models.tests.attempt.StateData
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import app.test.CountDownViewModel
import app.test.databinding.TestQuestionBinding
import testattempt.QuestionClickListener
import app.paging.LiveDataUtils
import app.savednotes.NorraRioSharedViewModel
import app.testattempt.QuestionHtml
import app.testattempt.TestAttemptSharedViewModel

class TestAttemptGenericQuestionFragment : BaseFragment() {
    private lateinit var binding: TestQuestionBinding
    /**
     * openSection and timeArg take the "open" and "t" arguments; Bundle.getInt returns 0 for a
     * missing key, so they stay 0 when newInstance was given null for them.
     */
    private var openSection = 0
    private var timeArg = 0
    /**
     * Makes initViewModel fetch and seed the fragment-scoped CountDownViewModel only once per
     * fragment instance, even when the view is recreated and onViewCreated runs again.
     */
    private var countDownInitialized = false

    private lateinit var testAttemptSharedViewModel: TestAttemptSharedViewModel
    private lateinit var countDownTimerViewModel: CountDownViewModel
    private lateinit var norraRioSharedViewModel: NorraRioSharedViewModel

    /**
     * Index in questionData of the entry that refreshOptions renders; it is kept between calls and
     * is overwritten only when an option-type entry is found.
     */
    private var optionIndex = 0

    /**
     * Set from the "question_id" argument; every shared view model lookup and most observer
     * filters in this class key on it.
     */
    private var questionId = ""
    private var where = ""

    companion object Factory {
        /**
         * open and time are put only when non-null, so readArguments then reads the getInt default
         * of 0 for them; where is put even when it is null.
         */
        fun newInstance(
            questionId: String,
            where: String? = null,
            open: Int? = null,
            time: Int? = null
        ): TestAttemptGenericQuestionFragment {
            val testAttemptGenericQuestionFragment = TestAttemptGenericQuestionFragment()
            val bundle = Bundle()
            bundle.putString("question_id", questionId)
            bundle.putString("where", where)
            open?.let {
                bundle.putInt("open", open)
            }
            time?.let {
                bundle.putInt("t", time)
            }
            testAttemptGenericQuestionFragment.arguments = bundle
            return testAttemptGenericQuestionFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding =
            DataBindingUtil.inflate(
                inflater,
                com.dornerio.tbapp.test.R.layout.fragment_test_attempt_generic_question,
                container,
                false
            )
        return binding.root
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init must come first: populateQuestionUi reads lateinit view models and questionId that
        // init sets.
        init()
        populateQuestionUi()
    }

    /**
     * If getQuestionDetails returns null, the question-specific block is skipped, but the toolbar
     * and clock visibility still apply and refreshOptions and updateAttemptedState still run; both
     * re-query and do nothing on null.
     */
    private fun populateQuestionUi() {

        // Show marked review icon only for Test
        if (testAttemptSharedViewModel.testAttemptDetails.isTest) {
            binding.markedReviewIcon.visibility = View.VISIBLE
        }

        val question = testAttemptSharedViewModel.getQuestionDetails(questionId)

        question?.let {
            question.posMarks?.let {
                // The value is shown as a float with padding, so a mark of 2 appears as " + 2.0 ".
                val positiveMarks = question.posMarks!!.toFloat()
                binding.positiveMarkingText.text = " + $positiveMarks "
                binding.positiveMarkingText.visibility = View.VISIBLE
            }

            question.negMarks?.let{
                // Same format as positive marks, so a negative mark of 1 appears as " - 1.0 ".
                val negativeMarks = question.negMarks!!.toFloat()
                binding.negativeMarkingText.text = " - $negativeMarks "
                binding.negativeMarkingText.visibility = View.VISIBLE
            }

            // Question Number
            binding.questionNumberText.text = question.questionNumber.toString()

            // Hide question number if it is quiz
            if (testAttemptSharedViewModel.testAttemptDetails.isQuiz)  binding.questionNumberText.visibility = View.GONE else binding.questionNumberText.visibility = View.VISIBLE


            // Bookmark
            if (question.isBookmarked) {
                binding.bookmarkIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        com.dornerio.tbapp.resource_module.R.drawable.ic_basic_bookmarked
                    )
                )
            } else {
                binding.bookmarkIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        com.dornerio.tbapp.resource_module.R.drawable.ic_bookmark_bold
                    )
                )
            }

            // Marked For Review Icon
            if (question.isMarkedForReview) {
                binding.markedReviewIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        com.dornerio.tbapp.resource_module.R.drawable.ic_test_question_marked_for_review
                    )
                )
            } else {
                binding.markedReviewIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        com.dornerio.tbapp.resource_module.R.drawable.ic_submit_marked_for_review
                    )
                )
            }

            // Comprehension layout
            if (question.isComp) {
                // Shared by the click listener and the scroll listener below: scroll events set
                // it, and the jump control reads it to pick a direction.
                var atBottom = false
                val questionJumpText =
                    resources.getString(com.dornerio.tbapp.resource_module.R.string.jump_to_question)

                val comprehensionJumpText =
                    resources.getString(com.dornerio.tbapp.resource_module.R.string.jump_to_comprehension)

                // The jump control is shown only for comprehension questions; it toggles between
                // the passage at the top and the question below it.
                binding.scrollToBottomLayout.visibility = View.VISIBLE
                binding.scrollToBottomLayout.setOnClickListener {
                    if (atBottom) {
                        // From API 24 the page scrolls inside webViewContainer. Below API 24
                        // the ObservableWebView scrolls itself, so it is paged instead.
                        // This matches the >= N split in renderOptions.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            binding.webViewContainer.smoothScrollTo(0, 0)
                        } else {
                            // pageUp(true) jumps to the very top of the WebView content rather
                            // than moving half a page.
                            binding.optionsQuestionsWebView.pageUp(true)

                        }
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // fullScroll(FOCUS_DOWN) moves the container to the bottom of its
                            // content, where the question and options sit.
                            binding.webViewContainer.fullScroll(View.FOCUS_DOWN)
                        } else {
                            // pageDown(true) jumps to the very bottom of the WebView content.
                            binding.optionsQuestionsWebView.pageDown(true)
                        }
                    }
                }

                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        binding.webViewContainer.setOnScrollChangeListener(object :
                            View.OnScrollChangeListener {
                            override fun onScrollChange(
                                v: View?,
                                scrollX: Int,
                                scrollY: Int,
                                oldScrollX: Int,
                                oldScrollY: Int
                            ) {
                                // canScrollVertically(1) is false only when nothing is left below.
                                // The !atBottom check stops the label from being reset on every
                                // event at the bottom. The else branch runs only at the very top;
                                // between the two ends neither branch runs, so the label keeps its
                                // last state.
                                if (!binding.webViewContainer.canScrollVertically(1) && !atBottom) {
                                    atBottom = true
                                    binding.jumpToText.text = comprehensionJumpText
                                    binding.jumpToImage.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_up_arrow_svg)
                                } else if (!binding.webViewContainer.canScrollVertically(-1)) {
                                    atBottom = false
                                    binding.jumpToText.text = questionJumpText
                                    binding.jumpToImage.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_analysis_down_arrow)
                                }
                            }
                        })
                    } else {
                        binding.optionsQuestionsWebView.setOnScrollChangedCallback(object :
                            ObservableWebView.OnScrollChangedCallback {
                            override fun onScrollChanged2(l: Int, t: Int, oldl: Int, oldt: Int) {
                                // Same logic as the N and above listener, applied to the WebView
                                // that scrolls itself on older devices.
                                if (!binding.optionsQuestionsWebView.canScrollVertically(1) && !atBottom) {
                                    atBottom = true
                                    binding.jumpToText.text = comprehensionJumpText
                                    binding.jumpToImage.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_up_arrow_svg)
                                } else if (!binding.optionsQuestionsWebView.canScrollVertically(-1)) {
                                    atBottom = false
                                    binding.jumpToText.text = questionJumpText
                                    binding.jumpToImage.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_analysis_down_arrow)
                                }
                            }

                        })
                    }
                } catch (ex: Exception) {
                }
            }
        }

        // Hidden for quizzes
        if (testAttemptSharedViewModel.testAttemptDetails.isQuiz) {
            // Quizzes have no top toolbar. This is set outside the question block, so it applies
            // even when the question was not found.
            binding.topToolbar.visibility = View.GONE
        } else {
            binding.topToolbar.visibility = View.VISIBLE
        }

        binding.clockIcon.visibility = View.VISIBLE
        binding.clockText.visibility = View.VISIBLE

        // Options render before the attempted badge is coloured; both re-read the question from
        // the shared view model.
        refreshOptions()
        updateAttemptedState()
    }

    /**
     * Called from populateQuestionUi, after a successful language response, when startTimerQId
     * names this question, and after clearing marked responses, so the options follow the current
     * question data each time.
     */
    private fun refreshOptions() {
      val question = testAttemptSharedViewModel.getQuestionDetails(questionId)
        question?.let {
            val questionData = question.questionData
            if (questionData != null) {
                // After the loop, optionIndex holds the index of the last option-type entry.
                // Rendering below uses that entry.
                questionData.forEachIndexed { index, genericQuestionData ->

                    if (genericQuestionData is GenericOptionNonNumericalData || genericQuestionData is GenericOptionNumericalData) {
                        optionIndex = index
                    }
                }


                // Options render from the entry at optionIndex when it is an option type.
                if (questionData.isNotEmpty()) {
                    // getOrNull keeps an index left over from longer earlier data from throwing on
                    // a shorter list.
                    val genericData = questionData.getOrNull(optionIndex)
                    if (genericData is GenericOptionNumericalData || genericData is GenericOptionNonNumericalData) {
                        renderOptions(genericData, testAttemptSharedViewModel)
                    }
                }
            }
        }
    }

    /**
     * data is Any? so both option types share one entry point. The shared view model is passed as
     * the QuestionClickListener, so taps inside the rendered HTML report back to it.
     */
    private fun renderOptions(data: Any?, clickListener: QuestionClickListener) {

        // Below N the combined question WebView shows the options; from N on a separate
        // optionsWebView does, the same API split used by the comprehension scrolling.
        var optionsView: ObservableWebView = binding.optionsQuestionsWebView
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            optionsView = binding.optionsWebView
        }
        // LOAD_NO_CACHE makes each render load its resources fresh rather than from the WebView
        // cache.
        optionsView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        optionsView.visibility = View.VISIBLE
        if (data is GenericOptionNonNumericalData) {
            // Ends as the prompt of the last marked answer that matches an option prompt. Example:
            // marked ["B","C"] with option prompts A, B, C gives "C"; with no match it stays
            // empty. The full marked list is passed as well.
            var markedOption = ""
            data.markedOption.forEach {
                data.options.forEach { option ->
                    if (it == option.prompt)
                        markedOption = option.prompt ?: ""
                }
            }
            QuestionHtml.renderQuestion(
                data.question,
                data.options,
                markedOption,
                optionsView,
                clickListener,
                data.sectionNumber,
                data.questionId,
                data.isMAMCQ,
                data.markedOption
            )
        } else if (data is GenericOptionNumericalData) {
            // Numerical questions take the stored user answer directly instead of matching it
            // against option prompts.
            QuestionHtml.renderNumericalQuestion(
                data.questionDetails, optionsView,
                clickListener,
                data.sectionNumber,
                data.questionId,
                data.userAnswer,
            )
        }

        // These settings are applied after rendering has started. They target the view that
        // renders on this device.
        optionsView.settings.allowContentAccess = true
        optionsView.settings.mixedContentMode =
            0 // WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        // A hardware layer draws the WebView through GPU compositing.
        optionsView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

    }

    /**
     * All three icons use debounced clicks, so rapid repeat taps do not toggle a state twice.
     */
    private fun setupClickListeners() {
        binding.reportIcon.setOnDebouncedClickListener {
            // Reporting only publishes this question id on the shared reportQuestionId LiveData;
            // nothing else happens in this fragment.
            testAttemptSharedViewModel.reportQuestionId.value = questionId
        }

        binding.bookmarkIcon.setOnDebouncedClickListener {
            toggleBookmark()
        }

        binding.markedReviewIcon.setOnDebouncedClickListener {
            toggleMarkForReview()
        }
    }

    /**
     * Flips the flag on the shared QuestionDetails object, then mirrors the new state into the
     * icon, the section's markedForReviewList, navigationAllowed and a "sync" call. The
     * clearResponseQId observer also calls it, so a clear command flips the review mark too.
     */
    private fun toggleMarkForReview() {
        testAttemptSharedViewModel.getQuestionDetails(questionId)?.let {
            it.isMarkedForReview = !it.isMarkedForReview

            if (it.isMarkedForReview) {
                // navigationAllowed follows the review flag here, the same rule onResume applies
                // when the page becomes visible.
                testAttemptSharedViewModel.navigationAllowed.value = true

                binding.markedReviewIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        com.dornerio.tbapp.resource_module.R.drawable.ic_test_question_marked_for_review
                    )
                )
                // Update in section Details
                testAttemptSharedViewModel.getSectionDetails(it.sectionNumber)?.markedForReviewList?.add(
                    questionId
                )

                testAttemptSharedViewModel.syncQuestionResponse(
                    questionId,
                    "sync",
                    false
                )

                // The toast is shown only when marking, not when unmarking.
                ToastUtils.showShortToast(requireContext(), "Marked For Review")
            } else {
                testAttemptSharedViewModel.navigationAllowed.value = false

                // Update in section Details
                testAttemptSharedViewModel.getSectionDetails(it.sectionNumber)?.markedForReviewList?.remove(
                    questionId
                )

                testAttemptSharedViewModel.syncQuestionResponse(
                    questionId,
                    "sync",
                    false
                )

                binding.markedReviewIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        com.dornerio.tbapp.resource_module.R.drawable.ic_submit_marked_for_review
                    )
                )
            }
        }
    }

    /**
     * Flips isBookmarked on the shared question, updates the icon, then saves or removes the
     * question through the NorraRio view model. It syncs in both cases, passing only two
     * arguments, unlike the review toggle.
     */
    private fun toggleBookmark() {
        testAttemptSharedViewModel.getQuestionDetails(questionId)?.let {
            it.isBookmarked = !it.isBookmarked

            if (it.isBookmarked) {
                binding.bookmarkIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        com.dornerio.tbapp.resource_module.R.drawable.ic_basic_bookmarked
                    )
                )
                saveQuestionState(it)
            } else {
                binding.bookmarkIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        com.dornerio.tbapp.resource_module.R.drawable.ic_bookmark_bold
                    )
                )
                removeSavedQuestion(questionId)
            }

            testAttemptSharedViewModel.syncQuestionResponse(
                questionId,
                "sync"
            )
        }
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so it detaches when the view is destroyed.
     * init runs this once per view creation.
     */
    private fun observeViewModels() {

        // Each tick updates the clock text. Elapsed time is stored only when tickSeconds is
        // non-zero, so a zero never overwrites a stored time. If questionTimerText is null, no
        // observer is added.
        countDownTimerViewModel.questionTimerText?.observe(viewLifecycleOwner) { questionTimerText ->
            binding.clockText.text = questionTimerText
            if (countDownTimerViewModel.tickSeconds != 0L)
                testAttemptSharedViewModel.updateElapsedTime(
                    questionId,
                    countDownTimerViewModel.tickSeconds
                )
        }

        // Repeats of the same id are filtered out. Only an id equal to this question refreshes the
        // number badge colour.
        LiveDataUtils.distinctUntilChanged(testAttemptSharedViewModel.questionId).observe(
            viewLifecycleOwner
        ) { lastSyncedQuestionNumber ->
            if (questionId == lastSyncedQuestionNumber) {
                updateAttemptedState()
            }
        }

        testAttemptSharedViewModel.languageResponse.observe(viewLifecycleOwner) { response ->
                if (response is RequestResult.Success) {
                    // A successful language response re-renders the options from the question data
                    // now held by the shared view model.
                    refreshOptions()
                }
        }

        testAttemptSharedViewModel.stateDataResult.observe(viewLifecycleOwner) { result ->
                if (result is RequestResult.Success) {
                    if (result.data is StateData) {
                        val source = (result.data as StateData).source
                        val remT = (result.data as StateData).remT
                        // The timer restarts only when all three hold: the state came from the
                        // resume dialog, this question is the one last resumed (sourceTag is set
                        // in onResume), and remaining time is positive.
                        if (source == "source_resume_dialog_screen" && testAttemptSharedViewModel.sourceTag == questionId && remT>0) {
                            val elapsedTime = testAttemptSharedViewModel.getElapsedTime(questionId)
                            countDownTimerViewModel.startQuestionTimer(
                            elapsedTime,
                            testAttemptSharedViewModel.remainingTime
                        )
                        }
                    }
                }
        }

        LiveDataUtils.distinctUntilChanged(testAttemptSharedViewModel.clearResponseQId)
            .observe(viewLifecycleOwner) { questionId ->
                if (this.questionId == (questionId ?: "")) {
                    // After handling, the shared value is set back to null, so the command is
                    // consumed and not applied again.
                    toggleMarkForReview()
                    testAttemptSharedViewModel.clearResponseQId.value = null
                }
            }


        testAttemptSharedViewModel.clearMarkedResponsesQId.observe(viewLifecycleOwner) { questionId ->
            if (this.questionId == (questionId ?: "")) {
                // Consumed the same way, by resetting the shared value to null after clearing.
                clearMarkedResponses()
                testAttemptSharedViewModel.clearMarkedResponsesQId.value = null
            }
        }


        testAttemptSharedViewModel.startTimerQId.observe(viewLifecycleOwner) { questionId ->
            if (this.questionId == (questionId ?: "")) {

                // Re-renders the options and the badge; the timer itself is not started here.
                refreshOptions()

                updateAttemptedState()
            }
        }

        testAttemptSharedViewModel.parentScrollStopped.observe(viewLifecycleOwner) { isParentScrollStopped ->
            if (isParentScrollStopped) stopParentScroll()
        }


        LiveDataUtils.distinctUntilChanged(testAttemptSharedViewModel.checkAnswerQId)
            .observe(viewLifecycleOwner) { questionId ->
                questionId?.let {
                    // This command is not filtered by this fragment's id: any non-null id is
                    // passed on, with current network availability.
                    testAttemptSharedViewModel.reapplyAnswer(
                        questionId,
                        NetworkUtils2.isNetworkAvailable(context)
                    )
                }
            }

        testAttemptSharedViewModel.errorToast.observe(viewLifecycleOwner) {
            // The pair holds the message first and the question id second; only errors for this
            // question are shown.
            it?.let { pair ->
                if(pair.second == questionId){
                    ToastUtils.showLongToast(context, pair.first as String)
                }
            }
        }

    }

    private fun stopParentScroll() {
        // requestDisallowInterceptTouchEvent(true) stops parent views from taking over the current
        // touch gesture; Android clears the flag when the next gesture begins.
        binding.rootLayout.requestDisallowInterceptTouchEvent(true)
    }

    /**
     * When arguments are absent, questionId and where keep their empty defaults and both ints stay
     * 0.
     */
    private fun readArguments() {
        arguments?.getString("question_id")?.let { qId ->
            questionId = qId
        }

        arguments?.getString("where")?.let { path ->
            where = path
        }

        arguments?.let {
            openSection = it.getInt("open")
        }

        arguments?.let {
            timeArg = it.getInt("t")
        }

    }

    private fun saveQuestionState(question: QuestionDetails) {
        // The saved record is labelled "Quiz" or "Test" from the attempt's isQuiz flag, alongside
        // the test title and id.
        val testType = if (testAttemptSharedViewModel.testAttemptDetails.isQuiz) {
            "Quiz"
        } else {
            "Test"
        }

        norraRioSharedViewModel.saveQuestion(
            question.questionId,
            question.isAttempted,
            question.questionLang,
            testType,
            testAttemptSharedViewModel.testTitle,
            testAttemptSharedViewModel.testAttemptDetails.testId
        )
    }

    private fun removeSavedQuestion(questionId: String) {
        norraRioSharedViewModel.loadQuestionDetails(questionId)
    }

    private fun initViewModel() {
        // Scoped to the activity, so every question fragment shares one TestAttemptSharedViewModel
        // instance.
        testAttemptSharedViewModel =
            ViewModelProvider(requireActivity()).get(TestAttemptSharedViewModel::class.java)

        if (!countDownInitialized) {
            // Scoped to this fragment, so each question page has its own timer, seeded from that
            // question's stored elapsed seconds.
            countDownTimerViewModel = ViewModelProvider(this).get(CountDownViewModel::class.java)
            countDownTimerViewModel.tickSeconds = testAttemptSharedViewModel.getElapsedTime(questionId)
            countDownInitialized = true
        }
        binding.clockText.text = testAttemptSharedViewModel.getSectionName(testAttemptSharedViewModel.getElapsedTime(questionId).toInt())

        norraRioSharedViewModel =
            ViewModelProvider(requireActivity()).get(NorraRioSharedViewModel::class.java)
    }

    /**
     * Order matters: readArguments sets questionId before initViewModel reads elapsed time for it,
     * and the view models are assigned before observers and listeners touch the lateinit fields.
     */
    private fun init() {
        hideKeyboard()
        readArguments()
        initViewModel()
        observeViewModels()
        setupClickListeners()
    }


    private fun hideKeyboard() {
        //Find the currently focused view, so we can grab the correct window token from it.
        val view = requireActivity().currentFocus
        // With no focused view there is no window token to use, so the keyboard is left as it is.
        view?.let {
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    override fun onPause() {
        super.onPause()
        // The elapsed time is saved before the timer stops, so the last tick is kept; a zero count
        // is not saved.
        if (countDownTimerViewModel.tickSeconds != 0L)
            testAttemptSharedViewModel.updateElapsedTime(
                questionId,
                countDownTimerViewModel.tickSeconds
            )
        countDownTimerViewModel.stopQuestionTimer()

    }

    override fun onResume() {
        super.onResume()

        // After an auto-submit, once the repository is ready, the clock text is set and the timer
        // is not restarted; otherwise the timer resumes from the stored elapsed time, limited by
        // the remaining time.
        if (testAttemptSharedViewModel.autoSubmitted && testAttemptSharedViewModel.getIsRepositoryReady()) {
            binding.clockText.text = testAttemptSharedViewModel.getSectionName(testAttemptSharedViewModel.getElapsedTime(questionId).toInt())
        } else {
            val elapsedTime = testAttemptSharedViewModel.getElapsedTime(questionId)
            countDownTimerViewModel.startQuestionTimer(
                elapsedTime,
                testAttemptSharedViewModel.remainingTime
            )
        }
        // Marks this question as the current one; the stateDataResult observer compares against it
        // before restarting the timer.
        testAttemptSharedViewModel.sourceTag = questionId

        // Null when the question is not found; otherwise it follows the review flag.
        testAttemptSharedViewModel.navigationAllowed.value =
            testAttemptSharedViewModel.getQuestionDetails(questionId)?.isMarkedForReview
    }


    private fun clearMarkedResponses(){
        // For a question with the isMAMCQ flag set and at least one marked response, only the
        // first response is passed to onRecordChanged, then the options re-render and the method
        // returns. Example: ["A","C"] passes only "A", while a question without the flag and with
        // ["B"] passes "B". The section falls back to 1 when the question is missing.
        if (testAttemptSharedViewModel.getQuestionDetails(questionId)?.isMAMCQ == true && testAttemptSharedViewModel.getQuestionDetails(questionId)?.markedResponses.isNullOrEmpty().not()) {
            val markedResponse =
                testAttemptSharedViewModel.getQuestionDetails(questionId)?.markedResponses!![0]
            testAttemptSharedViewModel.onRecordChanged(
                markedResponse,
                questionId,
                testAttemptSharedViewModel.getQuestionDetails(questionId)?.sectionNumber ?: 1,
                NetworkUtils2.isNetworkAvailable(requireContext()),
                true
            )
            refreshOptions()
            return
        } else {
            // Every marked response is passed in turn with the final flag true; the single
            // refreshOptions call afterwards re-renders once for the whole list.
            testAttemptSharedViewModel.getQuestionDetails(questionId)?.markedResponses?.forEach {
                testAttemptSharedViewModel.onRecordChanged(
                    it,
                    questionId,
                    testAttemptSharedViewModel.getQuestionDetails(questionId)?.sectionNumber ?: 1,
                    NetworkUtils2.isNetworkAvailable(requireContext()),
                    true
                )
            }
        }
        refreshOptions()
    }

    /**
     * Colours the number badge blue when the section's attemptedList contains this id. Otherwise
     * it uses the theme's skip drawable, resolved from an attribute. Any exception is recorded to
     * Crashlytics rather than allowed to crash the page.
     */
    private fun updateAttemptedState() {
        try {
            testAttemptSharedViewModel.getQuestionDetails(questionId)?.let {
                val sectionDetails =
                    testAttemptSharedViewModel.getSectionDetails(it.sectionNumber)
                if (sectionDetails?.attemptedList?.contains(questionId) == true) {
                    binding.questionNumberText.background = ContextCompat.getDrawable(
                        requireContext(),
                        com.dornerio.tbapp.resource_module.R.drawable.circle_blue_test
                    )
                } else {
                    binding.questionNumberText.background = ContextCompat.getDrawable(
                        requireContext(),
                        ThemeUtils.resolveStyleResourceId(requireContext(),com.dornerio.tbapp.resource_module.R.attr.circle_skip_drawable)
                    )
                }
            }
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }
}
