/*
 * Loads the attempt's state, questions, language data, quiz overview and confirmation summary
 * through one repository on viewModelScope. Each load publishes Loading, then Success or Error, to
 * its own LiveData or flow. Marking an option, from the UI listener or from the options WebView's
 * JavaScript bridge, updates the question, its section's attempted list and the queue of answers.
 * It then launches a QuestionSyncTask, and a final submission first sets isTestSubmitted. The
 * loaders read ids from testAttemptDetails, and the getters read results back from it, so those
 * ids must be set before any load starts.
 */
package app.testattempt

import android.content.Context
import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.analytics.PurchaseEventAttributes
import app.analytics.SubscriptionEventAttributes
import app.analytics.events.QuizStartedEvent
import app.analytics.events.QuizSubmittedEvent
import app.prefs.AppPrefs
import com.dornerio.tbapp.analytics.AnalyticsRouter
import app.test.CountDownViewModel
import com.dornerio.tbapp.models.tests.asm.PostQuestionSyncResponse
import com.dornerio.tbapp.models.tests.asm.QuestionResponseBody
import com.dornerio.tbapp.models.tests.asm.QuestionResponseDetails
import com.dornerio.tbapp.models.tests.attempt.GenericSectionDetails
import com.dornerio.tbapp.models.tests.instructions.OptionalSectionResponseBody
import com.dornerio.tbapp.models.tests.instructions.OptionalSections
import com.dornerio.tbapp.models.tests.attempt.QuestionDetails
import com.dornerio.tbapp.models.tests.attempt.StateData
import com.dornerio.tbapp.models.tests.attempt.TestAttemptDetails
import com.dornerio.tbapp.models.tests.instructions.TestInstructionInfo
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.TestAttemptRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import language.select.ChooseLanguageClickListener
import testattempt.QuestionClickListener

/**
 * State of one test or quiz attempt, shared by the attempt activity and its fragments: the attempt
 * details, the current question (sourceTag), the answers waiting to be synced, the timers and the
 * submit.
 */
class TestAttemptSharedViewModel : ViewModel(), QuestionClickListener, ChooseLanguageClickListener {

    /**
     * One repository and one details object live as long as this ViewModel. Every loader passes
     * testAttemptDetails and its ids to the repository, and the getters below read from the same
     * object.
     */
    val repository = TestAttemptRepo()
    val testAttemptDetails = TestAttemptDetails()

    /** Answers not yet posted, keyed by question id; QuestionSyncTask sends and clears them. */
    val questionResponses = HashMap<String, QuestionResponseDetails>()

    /** The question on screen. */
    var sourceTag: String = ""

    // Languages: the selected one is kept in chapterTitleLiveData.
    val chapterTitleLiveData = MutableLiveData<String?>()
    /**
     * Falls back to an empty string while no language is set. Queued answers and question loads
     * then carry that empty value.
     */
    val chapterTitle: String
        get() = chapterTitleLiveData.value ?: ""
    /** True when the language was chosen on the pre-instruction screen. */
    val chapterTitleLive = MutableLiveData<Boolean>()
    val selectedLang = MutableLiveData<String?>()
    val testLanguagesList: List<String>
        get() = testAttemptDetails.testLanguages
    val lastAttemptedTestLang: String
        get() = testAttemptDetails.lastAttemptedTestLang

    // Screen events.
    val canAttempt = MutableLiveData<Boolean>()
    /** A negative value forces a submit. */
    val stateFlag = MutableLiveData<Int>()
    /**
     * Each of these loaders sets Loading first, then Success or Error. The last value stays until
     * the next load.
     */
    val stateDataResult = MutableLiveData<RequestResult<Any>>()
    val questionsState = MutableLiveData<RequestResult<Any>>()
    val testListState = MutableLiveData<RequestResult<Any>>()
    val languageResponse = MutableLiveData<RequestResult<Any>>()
    val syncResponse = MutableLiveData<PostQuestionSyncResponse>()
    private val scholarshipInfo = MutableLiveData<String?>()
    private val confirmationState = MutableLiveData<RequestResult<Any?>>()
    /**
     * Null until fetchTestList publishes its first Success.
     */
    private val testListLoad = MutableStateFlow<RequestResult<Any>?>(null)
    /**
     * With one buffer slot, onSubmit's tryEmit can hand the value to a collector that is still
     * busy without suspending. While that slot is full, a further tryEmit is dropped.
     */
    private val finishPrompt = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    /**
     * Null until a calculator option is picked through onOptionSelected.
     */
    private val calculatorIndex = MutableStateFlow<Int?>(null)
    val submitSuccess = MutableLiveData<Boolean>()
    val timerVisible = MutableLiveData<Boolean>()
    val questionLimitReached = MutableLiveData<Boolean>()
    val navigationAllowed = MutableLiveData<Boolean>()
    val calculatorVisible = MutableLiveData<Boolean>()
    val imageClicked = MutableLiveData<Boolean>()
    val reviewPrompt = MutableLiveData<Boolean>()
    val parentScrollStopped = MutableLiveData<Boolean>()
    val reportQuestionId = MutableLiveData<String>()
    /** The question to report, as the activity reads it. */
    val pendingText: LiveData<String>
        get() = reportQuestionId
    val questionId = MutableLiveData<String>()
    val lastSyncedQuestion = MutableLiveData<String>()
    val clearResponseQId = MutableLiveData<String?>()
    val clearMarkedResponsesQId = MutableLiveData<String?>()
    val startTimerQId = MutableLiveData<String?>()
    val checkAnswerQId = MutableLiveData<String?>()
    val errorToast = MutableLiveData<Pair<Any, String>?>()

    // Attempt flags.
    var resumed = false
    var autoSubmitted = false
    var isSubmitted = false
    var isTestSubmitted = false
    var isTestStarted = false
    var isTimeUp = false
    var isTimerStarted = false
    var isTimerInitialized = false
    var isQuizActive = false
    /**
     * Holds a question id and its index in the test, set by recordTimeSpent. onSectionSelected
     * reuses the same pair for sourceTag and a section id.
     */
    var currentQuestionPair: Pair<String, Int> = Pair("", 0)

    val isRefreshing: Boolean
        get() = repository.isRefreshed()
    val isAsmTest: Boolean
        get() = testAttemptDetails.isAsm
    val isLiveTest: Boolean
        get() = testAttemptDetails.isLiveTest
    val isOfflineCapable: Boolean
        get() = repository.hasOfflineResponses()
    val isCalculatorEnabled: Boolean
        get() = testAttemptDetails.showCalculator
    val isNormalCalculatorShown: Boolean
        get() = testAttemptDetails.showNormalCalculator
    val remainingTime: Int
        get() = repository.getRemainingTime()
    val totalDuration: Int
        get() = testAttemptDetails.totalDuration
    val testTitle: String
        get() = testAttemptDetails.testName ?: testAttemptDetails.title
    val lastTitle: String
        get() = testAttemptDetails.from
    val lastCategory: String
        get() = testAttemptDetails.category
    val lastLabel: String
        get() = testAttemptDetails.label
    val courseTitle: String
        get() = testAttemptDetails.courseName
    val quizEndTime: String
        get() = testAttemptDetails.endTime

    /**
     * These accessors return the holders themselves. getScholarshipInfo, getTestListLoad and
     * getCalculatorIndex expose the mutable types, so callers can write to them too.
     */
    fun getScholarshipInfo(): MutableLiveData<String?> = scholarshipInfo
    fun getConfirmationState(): LiveData<RequestResult<Any?>> = confirmationState
    fun getTestListLoad(): MutableStateFlow<RequestResult<Any>?> = testListLoad
    fun getFinishPrompt(): SharedFlow<Boolean> = finishPrompt
    fun getCalculatorIndex(): MutableStateFlow<Int?> = calculatorIndex

    /**
     * Both lookups return null for an unknown id or section number, and the callers below treat
     * null as nothing to do.
     */
    fun getQuestionDetails(questionId: String): QuestionDetails? = testAttemptDetails.questionsMap[questionId]
    fun getSectionDetails(sectionNumber: Int): GenericSectionDetails? = testAttemptDetails.sectionDetailsHashMap[sectionNumber]
    fun getSectionDetailsMap(): HashMap<Int, GenericSectionDetails> = testAttemptDetails.sectionDetailsHashMap
    fun isSectionalSubmit(): Boolean = testAttemptDetails.sectionalSubmit

    /**
     * Gives 0 for an unknown question. updateElapsedTime likewise ignores unknown ids.
     */
    fun getElapsedTime(questionId: String): Long = getQuestionDetails(questionId)?.elapsedTime ?: 0L
    fun updateElapsedTime(questionId: String, elapsedTime: Long) {
        getQuestionDetails(questionId)?.elapsedTime = elapsedTime
    }

    /** The time spent on a question as mm:ss. */
    fun getSectionName(seconds: Int): String = repository.formatMs(seconds)

    /**
     * The provider is scoped to the activity, so every fragment of that activity gets the same
     * CountDownViewModel.
     */
    fun getCountDownViewModel(activity: FragmentActivity): CountDownViewModel =
        ViewModelProvider(activity)[CountDownViewModel::class.java]

    fun setCalculatorVisible(visible: Boolean) {
        calculatorVisible.value = visible
    }

    /**
     * Each half of the pair is applied only when non-null, so a caller can set the flag or the id
     * alone.
     */
    fun setScholarshipTestInfo(timeRange: Pair<Boolean?, String?>) {
        timeRange.first?.let { testAttemptDetails.isScholarshipTest = it }
        timeRange.second?.let { testAttemptDetails.scholarshipTestId = it }
    }

    /** Loads the attempt state; stateDataResult carries the remaining time and the source. */
    fun fetchStateData(source: String, notify: Boolean) {
        // viewModelScope dispatches on the main thread, so the LiveData values are set directly
        // with value rather than posted.
        viewModelScope.launch {
            stateDataResult.value = RequestResult.Loading("")
            try {
                // The attempt number sent is one past attemptsCompleted, for example 2 after one
                // completed attempt.
                repository.getTestStateData(
                    testAttemptDetails.testId, testAttemptDetails.parentId, testAttemptDetails.parentType,
                    testAttemptDetails.lessonId, testAttemptDetails, false,
                    testAttemptDetails.attemptsCompleted + 1, testAttemptDetails.isReAttemptTest
                )
                // The remaining time is adjusted before it is copied into StateData, so observers
                // get the adjusted figure.
                repository.adjustRemainingTime(testAttemptDetails)
                isTestStarted = true
                stateDataResult.value = RequestResult.Success(StateData(repository.getRemainingTime(), source, repository.isActive()))
                // Only startQuiz passes notify as true, so only a quiz start turns an inactive
                // attempt into stateFlag -1. syncWithSource and resumeTest never do.
                if (notify && !repository.isActive()) stateFlag.value = -1
            } catch (e: Exception) {
                e.printStackTrace()
                stateDataResult.value = RequestResult.Error(e)
            }
        }
    }

    fun syncWithSource(source: String) = fetchStateData(source, false)

    fun resumeTest() = fetchStateData("source_resume_dialog_screen", false)

    /** Sends the queued answers with the given task ("sync", "sectionalSubmit" or "submit"). */
    fun syncQuestion(questionId: String, task: String, notifySync: Boolean) {
        // currentQuestion falls back to the raw id when the question is unknown or has no
        // formatted form.
        val body = QuestionResponseBody().apply {
            this.task = task
            currentQuestion = getQuestionDetails(questionId)?.formattedCurrentQuestion ?: questionId
        }
        // The task is launched and not awaited, so this returns before any request is made, and
        // several syncs can run at once.
        viewModelScope.launch { QuestionSyncTask(body, this@TestAttemptSharedViewModel, notifySync).invoke(this) }
    }

    fun submitTest(questionId: String, task: String, notifySync: Boolean) {
        // The flag is set before the sync is launched, so it is already true while the final
        // request runs.
        isTestSubmitted = true
        syncQuestion(questionId, task, notifySync)
    }

    /** Queues the answer of one question and sends it, or the final submit. */
    fun syncQuestionResponse(
        questionId: String,
        status: String,
        finalSubmission: Boolean = false,
        triggeredByTimer: Boolean = false
    ) {
        // An unknown question queues nothing, but lastSyncedQuestion, questionId and the sync
        // below still go out.
        getQuestionDetails(questionId)?.let { question ->
            questionResponses[questionId] = QuestionResponseDetails().apply {
                isBookmarked = question.isMarkedForReview
                time = question.elapsedTime.toInt()
                lang = chapterTitle
                sectionNumber = question.sectionNumber
                if (question.isMAMCQ) multiMarkedOptions = question.markedResponses.toTypedArray()
                else markedOption = question.markedResponses.firstOrNull() ?: ""
            }
        }
        lastSyncedQuestion.value = questionId
        this.questionId.value = questionId
        if (finalSubmission) {
            // submitSuccess carries whether the timer forced the submit, for example false for a
            // manual final submit. The status string is passed on as the sync task.
            submitSuccess.value = triggeredByTimer
            submitTest(questionId, status, true)
        } else {
            syncQuestion(questionId, status, false)
        }
    }

    fun syncQuestionIfEnabled(questionId: String) {
        // With nothing queued, no request is made.
        if (questionResponses.isNotEmpty()) syncQuestion(questionId, "sync", false)
    }

    fun recordTimeSpent(questionId: String) {
        // An unknown question is recorded with index 0.
        currentQuestionPair = Pair(questionId, getQuestionDetails(questionId)?.questionIndex ?: 0)
        startTimerQId.value = questionId
    }

    /** Loads the answers saved offline into the queue before a submit. */
    suspend fun triggerUnsyncedLoad() {
        // Ids already in the queue keep their queued entry. For the others, the answer is rebuilt
        // from the current QuestionDetails, and unknown ids are skipped.
        for (id in repository.getUnsyncedQuestionIds()) {
            if (!questionResponses.containsKey(id)) {
                getQuestionDetails(id)?.let { syncQuestionResponseDetails(id, it) }
            }
        }
    }

    /**
     * Builds the same entry as syncQuestionResponse, but only queues it, without starting a sync.
     */
    private fun syncQuestionResponseDetails(id: String, question: QuestionDetails) {
        questionResponses[id] = QuestionResponseDetails().apply {
            isBookmarked = question.isMarkedForReview
            time = question.elapsedTime.toInt()
            lang = chapterTitle
            sectionNumber = question.sectionNumber
            if (question.isMAMCQ) multiMarkedOptions = question.markedResponses.toTypedArray()
            else markedOption = question.markedResponses.firstOrNull() ?: ""
        }
    }

    fun dispatchRemoveQuestion(questionId: String) {
        questionResponses.remove(questionId)
    }

    /** A question accepts an answer unless its section already has its maximum attempted. */
    override fun onAnswerChanged(questionId: Int, answer: String?): Boolean {
        // The questionId argument is looked up as a section number and answer as a question id,
        // matching how shouldMarkOptionForTestOptions passes them. If there is no such section, no
        // limit applies.
        val section = getSectionDetails(questionId) ?: return true
        val question = answer?.let { getQuestionDetails(it) }
        // A maximum of zero or less means no limit, and an already attempted question may always
        // change its answer. For example, a maximum of 5 with 5 attempted blocks a sixth,
        // unattempted question and sets questionLimitReached.
        if (section.maxAttemptableCount > 0 && question?.isAttempted != true &&
            section.attemptedList.size >= section.maxAttemptableCount) {
            questionLimitReached.value = true
            return false
        }
        return true
    }

    /** Marks or clears one option of a question and queues the answer. */
    override fun onRecordChanged(answer: String, questionId: String, sectionNumber: Int, networkStatus: Boolean, isSnackbarRequired: Boolean) {
        val question = getQuestionDetails(questionId) ?: return
        // Tapping a marked option unmarks it. For a single-answer question a new option replaces
        // the old one, while a multi-answer question adds it.
        if (question.markedResponses.contains(answer)) {
            question.markedResponses.remove(answer)
        } else {
            if (!question.isMAMCQ) question.markedResponses.clear()
            question.markedResponses.add(answer)
        }
        // isAttempted follows whether any option remains marked.
        question.isAttempted = question.markedResponses.isNotEmpty()
        // Removing before adding keeps the question from appearing twice in the section's list,
        // and drops it once its last option is cleared.
        getSectionDetails(sectionNumber)?.attemptedList?.let {
            it.remove(questionId)
            if (question.isAttempted) it.add(questionId)
        }
        // Every change is queued and synced at once with the sync task.
        syncQuestionResponse(questionId, "sync", false)
    }

    /** The options page asks whether an option may be marked (QuestionHtml.shouldMarkOptionScript). */
    @JavascriptInterface
    fun shouldMarkOptionForTestOptions(sectionNumber: Int, questionId: String): Boolean =
        runBlocking(Dispatchers.Main.immediate) { onAnswerChanged(sectionNumber, questionId) }

    /**
     * The options page reports a marked option (its prompt), or "" when the marked option of a
     * single-answer question was cleared.
     */
    @JavascriptInterface
    fun onAnsweredForTestOptions(sectionNumber: Int, questionId: String, answer: String, isMultiple: Boolean) {
        // Moves the work to the main thread because onRecordChanged sets LiveData values. The
        // bridge call itself returns at once.
        viewModelScope.launch(Dispatchers.Main.immediate) {
            // An empty answer resolves to the currently marked option, which onRecordChanged then
            // toggles off. With nothing marked, nothing happens.
            val option = answer.ifEmpty { getQuestionDetails(questionId)?.markedResponses?.firstOrNull() }
            option?.let { onRecordChanged(it, questionId, sectionNumber, true, false) }
        }
    }

    /** Sends the answer of a question again (after the network came back). */
    fun reapplyAnswer(questionId: String, networkStatus: Boolean) {
        // Without a network, only the pending check id is cleared.
        if (networkStatus) syncQuestionResponse(questionId, "sync", false)
        checkAnswerQId.value = null
    }

    override fun onFlagToggled(questionId: String, answer: String?) {
        clearResponseQId.value = questionId
    }

    override fun onOptionSelected(option: Int) {
        calculatorIndex.value = option
    }

    override fun onSectionSelected(sectionId: Int) {
        // Pairs the question on screen with the chosen section id.
        currentQuestionPair = Pair(sourceTag, sectionId)
    }

    override fun onSubmit() {
        finishPrompt.tryEmit(true)
    }

    override fun onToggle(enabled: Boolean) {
        navigationAllowed.value = enabled
    }

    override fun onLanguageSelected(language: String) {
        selectedLang.value = language
    }

    /** Questions of the test's sections that are not attempted yet. */
    fun getRemainingSectionQuestions(): Int =
        testAttemptDetails.questionsMap.values.count { !it.isAttempted }

    fun loadQuestionsData() {
        viewModelScope.launch {
            questionsState.value = RequestResult.Loading("")
            try {
                // The language is whatever chapterTitle holds when the load runs, so it should be
                // selected before this call.
                questionsState.value = RequestResult.Success(
                    repository.getQuestionsData(
                        testAttemptDetails.testId, chapterTitle, testAttemptDetails.parentId,
                        testAttemptDetails.parentType, testAttemptDetails.lessonId, testAttemptDetails
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
                questionsState.value = RequestResult.Error(e)
            }
        }
    }

    /** True when another section of the same optional group (same ssNo) is already chosen. */
    fun hasChosenSibling(section: GenericSectionDetails): Boolean =
        testAttemptDetails.ssNoSiblingHashMap[section.ssNo].orEmpty().any { it !== section && it.isChosen }

    /**
     * Posts the choice of this optional section (its subsection in the group) and, once the server
     * took it, marks it chosen and loads the questions again. With reset the group's earlier choice
     * is dropped first.
     */
    fun postOptionalSectionResponse(section: GenericSectionDetails, reset: Boolean) {
        viewModelScope.launch {
            questionsState.value = RequestResult.Loading("")
            try {
                val body = OptionalSectionResponseBody().apply {
                    optionalSections = listOf(OptionalSections().apply {
                        sectionSerialNumber = section.ssNo
                        subSectionSerialNumber = section.sssNo
                    })
                }
                // As in fetchStateData, the attempt number sent is one past attemptsCompleted.
                repository.postOptionalSectionResponse(
                    testAttemptDetails.testId, body, 1, testAttemptDetails.attemptsCompleted + 1
                )
                // A reset clears every section of the group, this one included, before this one is
                // set again. After a reset, only this section of the group is chosen.
                if (reset) {
                    testAttemptDetails.ssNoSiblingHashMap[section.ssNo]?.forEach { it.isChosen = false }
                }
                section.isChosen = true
                // This launches a separate coroutine that sets Loading again and then its own
                // result. A failure there is published by loadQuestionsData, not by the catch
                // below.
                loadQuestionsData()
            } catch (e: Exception) {
                e.printStackTrace()
                questionsState.value = RequestResult.Error(e)
            }
        }
    }

    fun fetchSelectedLangResponse() {
        viewModelScope.launch {
            languageResponse.value = RequestResult.Loading("")
            try {
                repository.getSelectedLangData(
                    testAttemptDetails.testId, chapterTitle, testAttemptDetails.parentId,
                    testAttemptDetails.parentType, testAttemptDetails.lessonId, testAttemptDetails
                )
                // The success value is the language that was requested.
                languageResponse.value = RequestResult.Success(chapterTitle)
            } catch (e: Exception) {
                e.printStackTrace()
                languageResponse.value = RequestResult.Error(e)
            }
        }
    }

    fun postQuizPreferredLanguage(language: String) {
        viewModelScope.launch {
            try {
                // The language is sent as its position in testLanguagesList, so a language not in
                // the list sends -1. Failures are only logged, and nothing is published.
                repository.postQuizPreferredLanguage(testAttemptDetails.testId, testLanguagesList.indexOf(language))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun loadQuizOverview() {
        viewModelScope.launch {
            testListState.value = RequestResult.Loading("")
            try {
                testListState.value = RequestResult.Success(
                    repository.getQuizOverviewData(
                        testAttemptDetails.testId, testAttemptDetails.parentType, testAttemptDetails.parentId,
                        testAttemptDetails.lessonId, testAttemptDetails.attemptsCompleted + 1, false
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
                testListState.value = RequestResult.Error(e)
            }
        }
    }

    fun startQuiz(source: String) {
        // The quiz is marked active before the load. Passing notify as true makes an inactive
        // attempt raise stateFlag -1.
        isQuizActive = true
        fetchStateData(source, true)
    }

    /** The question list of a section for the navigation screen. */
    fun fetchTestList(sectionNumber: Int) {
        // Built synchronously from the loaded details, with sourceTag marking the current
        // question.
        val items = repository.buildNavigationData(testAttemptDetails, sectionNumber, sourceTag)
        testListLoad.value = RequestResult.Success(items)
    }

    /** The summary shown before resuming or submitting. */
    fun fetchConfirmationDetails(resuming: Boolean, sectionalSubmit: Boolean, submitTest: Boolean) {
        // Loading is set before the coroutine starts. The section falls back to 1 when the current
        // question is unknown.
        confirmationState.value = RequestResult.Loading("")
        val sectionNumber = getQuestionDetails(sourceTag)?.sectionNumber ?: 1
        // a submit or resume counts the whole test, a sectional submit the current section
        viewModelScope.launch {
            confirmationState.value = try {
                RequestResult.Success(repository.getInstructionViewData(submitTest || resuming, false, sectionalSubmit, sectionNumber, testAttemptDetails))
            } catch (e: Exception) {
                RequestResult.Error(e)
            }
        }
    }

    fun buildInstructionItems(): MutableList<Any> =
        testAttemptDetails.testInstructions.map<String, Any> { TestInstructionInfo(it) }.toMutableList()

    fun updateLessonStatus(classId: String, courseId: String, status: String, testId: String, parentType: String) {
        viewModelScope.launch {
            // The user id is read from AppPrefs when the task is created.
            LessonProgressSyncTask(courseId, AppPrefs.getUserId(), testId, classId, parentType).invoke(this)
        }
    }

    /** True once the questions of the attempt are loaded. */
    fun getIsRepositoryReady(): Boolean = testAttemptDetails.questionsMap.isNotEmpty()

    fun getTestType(): String = if (testAttemptDetails.isQuiz) "quiz" else "test"

    /** Course, live or plain test or quiz, as the attempt screen tracks it. */
    fun getTestCategory(): String = when {
        // The course check comes first, so a live quiz from a premium course reports
        // "course-quiz".
        testAttemptDetails.isFromPremiumCourse || testAttemptDetails.isFromMasterClass -> "course-${getTestType()}"
        isLiveTest -> "live-${getTestType()}"
        else -> getTestType()
    }

    fun trackQuizStart(context: Context?) {
        // Each attribute is filled from the attempt details, and missing group tags become empty
        // strings.
        val attributes = PurchaseEventAttributes().apply {
            eventName = testAttemptDetails.testId
            userId = getTestCategory()
            sessionId = testTitle
            category = testAttemptDetails.category
            variant = testAttemptDetails.label
            region = testAttemptDetails.groupTagID ?: ""
            tier = testAttemptDetails.groupTag ?: ""
        }
        AnalyticsRouter.trackEvent(QuizStartedEvent(attributes, null), context)
    }

    fun trackQuizSubmitEvent(context: Context, timeTaken: Int, isAutoSubmit: Boolean) {
        // Built the same way for the submit event, with variant telling an automatic submit from a
        // manual one.
        val attributes = SubscriptionEventAttributes().apply {
            orderId = testAttemptDetails.courseId
            quantity = testAttemptDetails.testId
            currency = testTitle
            price = chapterTitle
            trial = isLiveTest
            variant = if (isAutoSubmit) "auto" else "manual"
            region = testAttemptDetails.groupTag ?: ""
            plan = testAttemptDetails.groupTagID ?: ""
        }
        AnalyticsRouter.trackEvent(QuizSubmittedEvent(attributes, null), context)
    }
}
