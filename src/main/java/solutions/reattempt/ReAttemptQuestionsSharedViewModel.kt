/*
 * Holds the state shared by the re-attempt question screens and hands it to them through LiveData.
 * Network calls go through QuestionReAttemptRepo in viewModelScope and publish Loading, then
 * Success or Error, while synchronous repository lookups publish straight to their LiveData.
 * Status filters are collected in a pending list by toggleStatusFilter, which
 * updateSelectedFilters seeds; they reach the repository only when applyFilters runs, and if
 * filtering fails it falls back to the unfiltered data. Feedback goes through
 * CommonFeedbackRepository on RxJava. Navigation and analytics index the question list by pager
 * position.
 */
package solutions.reattempt

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.QuestionSolutionVisitedAttributes
import app.analytics.TestSessionState
import app.api2.BlogVaultRepository
import com.dornerio.tbapp.analytics.TimeSpentTracker
import com.dornerio.tbapp.models.commonFeedback.Feedbacks
import com.dornerio.tbapp.models.feedback.FeedbackRequestParams
import com.dornerio.tbapp.models.tests.questionReAttempt.QuestionReAttemptData
import com.dornerio.tbapp.models.tests.questionReAttempt.QuestionReAttemptQuestionItem
import com.dornerio.tbapp.models.tests.questionReAttempt.SolutionLikeDislikedItem
import com.dornerio.tbapp.models.tests.solutions.attemptStatusFilter.AttemptStatusFilterItem
import com.dornerio.tbapp.models.tests.solutions.drawer.TestSolutionNavDrawerSectionItem
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.answers.Answer
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.questions.Question
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.saved.SavedQuestionBookmarkUnbookmarkEvent
import com.dornerio.tbapp.models.tests.solutions.speedDialog.SpeedDetailsDialogParams
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.CommonFeedbackRepository
import com.dornerio.tbapp.repo.repositories.QuestionReAttemptRepo
import kotlinx.coroutines.launch

class ReAttemptQuestionsSharedViewModel : ViewModel() {

    val visibilityState = MutableLiveData<Boolean>()
    private val analytics = TimeSpentTracker(false)
    private var progressFlag = BlogVaultRepository(false)

    val feedbackSubmitted = MutableLiveData<Boolean>()
    private val repository = QuestionReAttemptRepo()
    val allQuestionsResult = MutableLiveData<RequestResult<Any>>()
    val filteredQuestionData = MutableLiveData<QuestionReAttemptData>()
    val updateFlag = MutableLiveData<Boolean>()
    val selectedPosition = MutableLiveData<Int>()
    /**
     * Starts true; only setFirstLoad changes it, and getIsFirstLoad reads it back.
     */
    private var firstLoad = true
    val likeDislikeItem = MutableLiveData<SolutionLikeDislikedItem>()
    val speedDialogParams = MutableLiveData<SpeedDetailsDialogParams>()
    val testQuestionsList = MutableLiveData<List<Any>>()
    val questionIdEvent = MutableLiveData<String>()
    val changedLanguageList = MutableLiveData<List<Any>>()
    /**
     * Pending status-filter names. Edits here leave the shown data unchanged until applyFilters
     * copies them into the repository.
     */
    private val selectedFilters = ArrayList<String>()
    val filtersAppliedEvent = MutableLiveData<Boolean>()
    val reattemptDataEvent = MutableLiveData<QuestionReAttemptData>()
    val likeDislikeStateEvent = MutableLiveData<String>()
    val languageListResult = MutableLiveData<RequestResult<Any>>()
    val statusFlag = MutableLiveData<Boolean>()
    val analyticsEvent = MutableLiveData<QuestionSolutionVisitedAttributes?>()
    val testEventData = MutableLiveData<TestSessionState>()

    private val feedbackRepository = CommonFeedbackRepository()
    /**
     * Receives either the Feedbacks of a successful submit or the Throwable of a failed one, so
     * observers have to check the type.
     */
    val feedbackResult = MutableLiveData<Any?>()
    /**
     * setValue must run on the main thread; submitFeedback's observeOn(mainThread) puts both
     * callbacks there.
     */
    private fun postError(throwable: Throwable) {
        feedbackResult.setValue(throwable)
    }

    private fun postFeedbacks(feedbacks: Feedbacks?) {
        feedbackResult.setValue(feedbacks)
    }

    fun getIsFirstLoad() = firstLoad

    fun showSpeedDialog(question: Question, answer: Answer, quesNum: String) {
        // If building the params throws, the exception is swallowed and speedDialogParams keeps
        // its old value.
        try {
            val params = repository.getSpeedDialogParams(question, answer, quesNum)
            speedDialogParams.value = params
        } catch (ex: Exception) {
        }
    }

    fun updateSelectedFilters() {
        val listItem = repository.getFilterItems()
        changedLanguageList.value = listItem

        // Copy the repository's current selection into the pending selection
        selectedFilters.clear()
        // Only String entries are copied; entries of any other type are dropped from the pending
        // selection.
        repository.getSelectedFilters().forEach { filter ->
            if (filter is String) {
                selectedFilters.add(filter)
            }
        }
    }

    fun loadTestQuestions() {
        val testQuestions = repository.getSectionItems()
        testQuestionsList.value = testQuestions
    }

    /**
     * The repository's own selection list is cleared through a cast to MutableList<String> before
     * the pending names are passed in, so it ends up holding only the current pending selection.
     */
    fun applyFilters() {
        // Clear previous filters
        (repository.getSelectedFilters() as MutableList<String>).clear()

        // Apply new filters
        repository.applyFilters(selectedFilters)

        // Set synchronously, before the coroutine below runs, so observers learn whether filters
        // are active before reattemptDataEvent changes.
        filtersAppliedEvent.value = repository.hasActiveFilters()

        // A null result leaves reattemptDataEvent unchanged. An exception drops every filter and
        // republishes the unfiltered data through loadCurrentReattemptData.
        viewModelScope.launch {
            try {
                val filteredData = repository.getFilteredData()
                if (filteredData != null) {
                    reattemptDataEvent.value = filteredData
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                loadCurrentReattemptData()
            }
        }
    }

    /**
     * filtersAppliedEvent becomes false even when there is no current data to post. The pending
     * selectedFilters list is left as it was.
     */
    fun loadCurrentReattemptData() {
        repository.clearFilters()
        val currentData = repository.getCurrentData()
        if (currentData != null) {
            reattemptDataEvent.value = currentData
        }
        filtersAppliedEvent.value = false
    }

    /**
     * The repository turns the section on or off according to value and returns the updated list,
     * which replaces testQuestionsList.
     */
    fun filterBySection(testSolutionNavDrawerSectionItem: TestSolutionNavDrawerSectionItem, value: Boolean) {
        val testQuestions = repository.toggleSection(testSolutionNavDrawerSectionItem, value)
        testQuestionsList.value = testQuestions
    }

    /**
     * Only the pending list is edited. Adding a name twice leaves one entry, and removing a name
     * that is absent does nothing.
     */
    fun toggleStatusFilter(attemptStatusFilterItem: AttemptStatusFilterItem, shouldAdd: Boolean) {
        if (shouldAdd) {
            if (!selectedFilters.contains(attemptStatusFilterItem.filterName)) {
                selectedFilters.add(attemptStatusFilterItem.filterName)
            }
        } else {
            if (selectedFilters.contains(attemptStatusFilterItem.filterName)) {
                selectedFilters.remove(attemptStatusFilterItem.filterName)
            }
        }
    }

    fun setLikeDislike(position: Int, value: Int) {
        // Both values go into one item so observers receive them together.
        likeDislikeItem.value = SolutionLikeDislikedItem(value, position)
    }

    fun setSolutionsMode(state: Boolean) {
        repository.setOvertimeOnly(state)
    }

    fun setSelectedQuestionId(questionId: String) {
        questionIdEvent.value = questionId
    }

    /**
     * postValue delivers later on the main thread, so this may be called from any thread. If it is
     * called several times before delivery, observers see only the last state.
     */
    fun setFirstLoad(state: Boolean, position: Int) {
        firstLoad = state
        updateFlag.postValue(state)
    }

    fun emitFeedbackTrigger() {
        feedbackSubmitted.value = true
    }

    /**
     * likeDislikeStateEvent is set only after postLikeDislikeFeedback returns without throwing; on
     * failure the error is printed and nothing is posted.
     */
    fun submitLikeDislikeFeedback(questionId: String, state: String, selectedLang: String) {
        viewModelScope.launch {
            try {
                repository.postLikeDislikeFeedback(questionId, state, selectedLang)
                likeDislikeStateEvent.value = state
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    fun updateBookmarkQuestions(savedQuestionBookmarkUnbookmarkEvent: SavedQuestionBookmarkUnbookmarkEvent) {
        // The repository applies the bookmark change and returns the list that replaces
        // testQuestionsList.
        val updatedList = repository.onBookmarkChanged(savedQuestionBookmarkUnbookmarkEvent)
        testQuestionsList.value = updatedList
    }

    fun canShowSolutions(): Boolean = repository.isAsm()

    /**
     * Loading is posted first. A completed call is wrapped in Success, and any exception becomes
     * Error, so observers see the request end in one of the two.
     */
    fun loadAllTestQuestions(testId: String, filter: String, projection: String, selectedLang: String, parentId: String, parentType: String, lessonId: String, timeSpent: Int) {
        viewModelScope.launch {
            try {
                allQuestionsResult.value = RequestResult.Loading("loading")
                val result = repository.getTestAllQuestions(testId, filter, projection, selectedLang, parentId, parentType, lessonId, timeSpent)
                allQuestionsResult.value = RequestResult.Success(result)
            } catch (ex: Exception) {
                allQuestionsResult.value = RequestResult.Error(ex)
            }
        }
    }

    /**
     * Unlike loadAllTestQuestions, a null result leaves languageListResult at Loading. On success
     * the section list is also reloaded through loadTestQuestions.
     */
    fun loadChangedLanguageList(lang: String, testId: String, projection: String, reattemptData: QuestionReAttemptData?, parentId: String, parentType: String, lessonId: String, timeSpent: Int) {
        viewModelScope.launch {
            try {
                languageListResult.value = RequestResult.Loading("loading")
                val changedData = repository.getLanguageWiseChangedData(lang, testId, projection, reattemptData, parentId, parentType, lessonId, timeSpent)
                if (changedData != null) {
                    languageListResult.value = RequestResult.Success(changedData)
                    loadTestQuestions()
                }
            } catch (ex: Exception) {
                languageListResult.value = RequestResult.Error(ex)
            }
        }
    }

    fun submitFeedback(feedbackRequestParams: FeedbackRequestParams) {
        // getFeedbackObservable may return null, in which case nothing is subscribed and
        // feedbackResult keeps its value. Otherwise the request runs on the IO scheduler.
        val apiObservable = feedbackRepository.getFeedbackObservable(feedbackRequestParams)
        apiObservable?.subscribeOn(io.reactivex.schedulers.Schedulers.io())?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())?.subscribe(
            { postFeedbacks(it) },
            { postError(it) }
        )
    }

    fun applyFilterToData(filterName: String, data: QuestionReAttemptData?) {
        // Exceptions from the repository are swallowed, leaving filteredQuestionData at its last
        // value.
        try {
            val filteredData = repository.filterBySection(filterName, data)
            filteredQuestionData.value = filteredData
        } catch (ex: Exception) {
        }
    }

    fun refreshStatusFlag() {
        // Reads back the mode that setSolutionsMode stores in the repository.
        val flag = repository.isOvertimeOnly()
        statusFlag.setValue(flag)
    }

    fun sendAnalyticsEvent(questionReAttemptData: QuestionReAttemptData, newPosition: Int, selectedLang: String, timeSpent: Long) {
        // Posts only for a position inside questionsList: with 10 questions, positions 0 to 9
        // post, while -1 and 10 post nothing. The item at that position must be a
        // QuestionReAttemptQuestionItem, or the cast throws.
        if (newPosition > -1 && newPosition < questionReAttemptData.questionsList.size) {
            val testDetail = repository.getTestDetailsForEvent()
            val question = questionReAttemptData.questionsList[newPosition] as QuestionReAttemptQuestionItem

            val visitedAttributes = QuestionSolutionVisitedAttributes().apply {
                subject = question.sectionName
                questionId = question.questionId
                testId = testDetail.testId
                entityName = testDetail.testName
                target = testDetail.target
                type = testDetail.type
                // The question's recorded time becomes watchTime, while the timeSpent argument
                // goes into duration.
                watchTime = question.response.studentResponse.time.toLong()
                attemptState = question.response.studentResStatus
                screen = "Test Solutions"
                language = selectedLang
                duration = timeSpent
                category = "Test"
                isFree = testDetail.isFree.toString()
                isLive = testDetail.isLive.toString()
            }
            analyticsEvent.value = visitedAttributes
        }
    }

    fun sendTestEvent(questionReAttemptData: QuestionReAttemptData, newPosition: Int, selectedLang: String) {
        // Uses the same bounds check and cast as sendAnalyticsEvent, but fills a TestSessionState,
        // taking startTime from the question's average time in its stats.
        if (newPosition > -1 && newPosition < questionReAttemptData.questionsList.size) {
            val testDetail = repository.getTestDetailsForEvent()
            val question = questionReAttemptData.questionsList[newPosition] as QuestionReAttemptQuestionItem

            val testSession = TestSessionState().apply {
                topic = question.sectionName
                pageName = question.questionId
                source = testDetail.testId
                sourceId = testDetail.testName
                referrer = testDetail.target
                sourceScreen = testDetail.type
                timeSpent = question.response.studentResponse.time.toLong()
                subject = question.response.studentResStatus
                screenTitle = "Test Solutions"
                chapter = selectedLang
                startTime = question.response.stats.averageTime.toLong()
                type = "Test"
            }
            testEventData.value = testSession
        }
    }

    /**
     * Asks the screen to show the question at position (the screen navigates by question id);
     * nothing is posted when it is already on that page or the position has no question.
     */
    fun moveToQuestion(position: Int, currentPosition: Int) {
        if (position == currentPosition) return
        // The list comes from the repository's current data. A null data or list, an index outside
        // it, or an item of another type returns without posting.
        val item = repository.getCurrentData()?.questionsList?.getOrNull(position) as? QuestionReAttemptQuestionItem ?: return
        questionIdEvent.value = item.questionId
    }
}
