/*
 * Holds the shared state of a practice session: the questions loaded from CytaNoRepo, the language
 * each question is shown in, filters, summaries, sync and reattempt results. Each piece of state
 * is exposed as LiveData or SingleLiveEvent for screens to observe. A load starts in
 * fetchPracticeQuestions. Its Rx result feeds a coroutine that calls getNorraRioResponse, and
 * sendSuccessState then stores practiceResponses, sets each question's language and publishes the
 * result. Other repository calls launch in viewModelScope and write their outcome to their own
 * LiveData, often wrapped as RequestResult Loading, Success or Error. setLanguage,
 * markPracticeAttempted and applyFilter read practiceResponses or requestState, so they only see
 * question data after a load has succeeded.
 */
package app.cytano.ui

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.helper.SingleLiveEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.test.QuestionTimer
import com.dornerio.tbapp.models.commonFeedback.Feedbacks
import com.dornerio.tbapp.models.course.cytaNoInfo.Lang
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoBundle
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoNewBundle
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoQuestion
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoQuestionState
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoResponses
import com.dornerio.tbapp.models.course.cytaNoQuestions.PracticeReattemptResponse
import com.dornerio.tbapp.models.course.cytaNoQuestions.GalveVanPracticeSummary
import com.dornerio.tbapp.models.course.cytaNoQuestionsResponses.CytaNoQuestionsStats
import com.dornerio.tbapp.models.feedback.FeedbackRequestParams
import com.dornerio.tbapp.models.practice.models.FilterData
import com.dornerio.tbapp.models.utils.CytaNoQuestionUtil
import com.dornerio.tbapp.models.utils.LanguageMapCodeUtil
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.CytaNoRepository as CytaNoRepo
import com.dornerio.tbapp.repo.repositories.CommonFeedbackRepository
import kotlinx.coroutines.launch
import java.util.HashMap

class CytaNoSharedViewModel(
    private val context: Context,
    val cytaNoRepo: CytaNoRepo
) : ViewModel() {
    /**
     * The last response stored by sendSuccessState, and null until one arrives. While it is null,
     * setLanguage changes no question and markPracticeAttempted sets no flag.
     */
    var practiceResponses: CytaNoResponses? = null
        private set
    private val feedbackRepository = CommonFeedbackRepository()

    private var bookmarkState = SingleLiveEvent<CytaNoQuestion>()
    private var practiceQuestionState = SingleLiveEvent<CytaNoQuestion>()
    private var studentPreferredLanguageState = SingleLiveEvent<Unit>()
    /**
     * The same object is also exposed as bookmarkEvents below, so observers of getClearDataState
     * and of bookmarkEvents receive one shared event.
     */
    private var clearDataState = SingleLiveEvent<Unit>()
    /** Fired when the quiz screen asks to go back (CytaNoActivity handles the back press). */
    val quizEvents = SingleLiveEvent<Unit>()
    /** Fired when an attempted practice's dialog closes, so the reattempt screen is restored. */
    val bookmarkEvents: SingleLiveEvent<Unit> get() = clearDataState

    var reattemptState = SingleLiveEvent<Unit>()
        private set
    private var questionStats = MutableLiveData<CytaNoQuestionsStats>()
    private var questionSelected = MutableLiveData<CytaNoQuestion>()
    private var filterState = SingleLiveEvent<CytaNoQuestion>()
    private var sortState = SingleLiveEvent<CytaNoQuestion>()
    private var searchState = SingleLiveEvent<CytaNoQuestion>()

    /**
     * Set to Loading when fetchPracticeQuestions starts, then to Success with the CytaNoResponses
     * or to Error. applyFilter reads whatever value it holds at the time.
     */
    private var requestState = MutableLiveData<RequestResult<Any>>()
    private var isPracticeLoaded = MutableLiveData<Boolean>()
    private var findStartingQuestion = MutableLiveData<CytaNoQuestion>()
    private var findContinueQuestion = MutableLiveData<CytaNoQuestion>()
    private var _selectedLanguage = MutableLiveData<String>()
    private val testLanguageEvent = MutableLiveData<String>()

    private var _filteredResultsEvent = MutableLiveData<Any>()

    private var _isStudentPreferredLanguageSetEvent = MutableLiveData<Boolean>()

    /**
     * Handed out mutable by getFilterMapForData so callers can fill it. applyFilter passes it
     * unchanged to the repository.
     */
    private var filterMapForData = HashMap<CytaNoQuestionState, FilterData>()

    private var saveStudentPreferredLanguageEvent = SingleLiveEvent<Unit>()

    private var practiceReattemptEvent = MutableLiveData<RequestResult<Any>>()

    private var onSummaryEvent = SingleLiveEvent<Unit>()

    /**
     * Handed out by getQuestionObserverMap. Nothing in this view model reads or changes it, so
     * callers decide what goes in and when it is removed.
     */
    private val questionObserverMap = HashMap<Int, QuestionTimer>()

    private var galveVanPracticeSummaryState = MutableLiveData<RequestResult<Any>>()

    private var isCallSync = MutableLiveData<Boolean>()

    private var languageEventByClassId = MutableLiveData<List<Lang>>()

    /**
     * Carries a Throwable from error and a Feedbacks from sendOnSuccessEvent, so observers must
     * check the type of each value.
     */
    private var _onErrorEvent = MutableLiveData<Any>()

    // The names the practice screen, its drawer and the reattempt dialog use for the states above.
    val languageEvents: MutableLiveData<String> get() = _selectedLanguage
    val searchQuestions: SingleLiveEvent<CytaNoQuestion> get() = searchState
    val filteredQuestions: SingleLiveEvent<CytaNoQuestion> get() = filterState
    val bookmarkedQuestions: SingleLiveEvent<CytaNoQuestion> get() = bookmarkState
    /**
     * Same object as getIsStudentLanguageSet returns.
     */
    val preferredLanguageSet: MutableLiveData<Boolean> get() = _isStudentPreferredLanguageSetEvent
    val summaryEvents: SingleLiveEvent<Unit> get() = onSummaryEvent

    private fun error(throwable: Throwable) {
        _onErrorEvent.value = throwable
    }

    /**
     * A successful feedback submission is published on the same LiveData that carries errors.
     */
    private fun sendOnSuccessEvent(feedbacks: Feedbacks) {
        _onErrorEvent.value = feedbacks
    }

    private fun sendErrorState(e: Throwable) {
        e.printStackTrace()
        requestState.value = RequestResult.Error(e)
    }

    /**
     * practiceResponses is assigned before anything is published, so observers reacting to
     * requestState can already use it through setLanguage or markPracticeAttempted. setValue
     * dispatches to active observers at once, so a requestState observer runs before the starting
     * and continue questions are updated. Either of those is published only when the response has
     * it.
     */
    private fun sendSuccessState(
        cytaNoResponses: CytaNoResponses,
        language: String
    ) {
        practiceResponses = cytaNoResponses
        for (question in cytaNoResponses.questionsResponse.cytaNoQuestions) {
            question.showQuestionInEnglish.value = language
        }
        requestState.value = RequestResult.Success(cytaNoResponses)
        cytaNoResponses.startingQuestion?.let { setStartingQuestion(it) }
        cytaNoResponses.continueQuestion?.let { setContinueQuestion(it) }
    }

    /**
     * Returns nothing and publishes its result on _selectedLanguage. With a position, only that
     * question changes. For example, language "hi" on a question with no "hi" content shows it in
     * "en" and publishes "en". The position must be a valid index into the question list; -1
     * selects every question.
     */
    fun setLanguage(language: String, position: Int = -1) {
        var lang = "en"
        practiceResponses?.let { response ->
            val questions = response.questionsResponse.cytaNoQuestions
            if (position != -1) {
                questions[position].apply {
                    val value =
                        LanguageMapCodeUtil.getMapForLangCode(this)[language]?.value
                    lang = if (value.isNullOrBlank()) "en" else language
                    showQuestionInEnglish.value = lang
                }
            } else {
                // Each question gets the requested language only if it has content in it, and
                // English otherwise. The requested language is published once any question has it.
                for (question in questions) {
                    val value =
                        LanguageMapCodeUtil.getMapForLangCode(question)[language]?.value
                    if (!value.isNullOrBlank()) lang = language
                    question.showQuestionInEnglish.value = if (value.isNullOrBlank()) "en" else language
                }
            }
        }
        // Published even when practiceResponses is null, in which case the value is always "en".
        _selectedLanguage.value = lang
    }

    fun getQuestionStats(): MutableLiveData<CytaNoQuestionsStats> {
        return questionStats
    }

    fun getSelectedQuestion(): MutableLiveData<CytaNoQuestion> {
        return questionSelected
    }

    private fun setStartingQuestion(startingQuestion: CytaNoQuestion) {
        findStartingQuestion.value = startingQuestion
    }

    private fun setContinueQuestion(continueQuestion: CytaNoQuestion) {
        findContinueQuestion.value = continueQuestion
    }

    /**
     * The second stage of a load: the first response goes to getNorraRioResponse and its result is
     * published with the requested language. Any exception ends as Error on requestState.
     */
    private fun getBookmarkedPracticeQuestions(cytaNoResponses: CytaNoResponses, language: String) {
        viewModelScope.launch {
            try{
                val response = cytaNoRepo.getNorraRioResponse(cytaNoResponses)
                sendSuccessState(response, language)
            }catch (e: Exception){
                e.printStackTrace()
                sendErrorState(e)
            }
        }
    }

    fun getBookmarkData(): SingleLiveEvent<CytaNoQuestion> {
        return bookmarkState
    }

    fun getPracticeQuestionData(): SingleLiveEvent<CytaNoQuestion> {
        return practiceQuestionState
    }

    fun getRequestState(): MutableLiveData<RequestResult<Any>> {
        return requestState
    }

    fun getPracticeLoadedState(): MutableLiveData<Boolean> {
        return isPracticeLoaded
    }

    fun getContinueQuestion(): MutableLiveData<CytaNoQuestion> {
        return findContinueQuestion
    }

    fun getSelectedLanguage(): MutableLiveData<String> {
        return _selectedLanguage
    }

    fun getTestLanguageEvent(): MutableLiveData<String> {
        return testLanguageEvent
    }

    fun getStudentPreferredLanguageEvent(): SingleLiveEvent<Unit> {
        return studentPreferredLanguageState
    }

    fun getClearDataState(): SingleLiveEvent<Unit> {
        return clearDataState
    }

    fun getSaveStudentPreferredLanguageEvent(): SingleLiveEvent<Unit> {
        return saveStudentPreferredLanguageEvent
    }

    fun getQuestionObserverMap(): HashMap<Int, QuestionTimer> {
        return questionObserverMap
    }

    fun getFilterMapForData(): HashMap<CytaNoQuestionState, FilterData> {
        return filterMapForData
    }

    fun getOnErrorEvent(): MutableLiveData<Any> {
        return _onErrorEvent
    }

    /**
     * The repository's result is discarded and a failure is only printed, so no LiveData in this
     * view model changes.
     */
    fun getStudentPreferredLanguage() {
        viewModelScope.launch {
            try{
                cytaNoRepo.getStudentPreferredLanguage()
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

    fun getFilteredResult(): MutableLiveData<Any> {
        return _filteredResultsEvent
    }

    fun getFilterStateEvent(): SingleLiveEvent<CytaNoQuestion> {
        return filterState
    }

    fun getSortStateEvent(): SingleLiveEvent<CytaNoQuestion> {
        return sortState
    }

    fun getIsStudentLanguageSet(): MutableLiveData<Boolean> {
        return _isStudentPreferredLanguageSetEvent
    }

    fun getSearchStateEvent(): SingleLiveEvent<CytaNoQuestion> {
        return searchState
    }

    /**
     * Loading is published first. A result of a type other than
     * GalveVanPracticeSummary.Data.Summary fails the cast, and that failure is caught and
     * published as Error like any network failure.
     */
    fun getGalveVanSummary(cytaNoNewBundle: CytaNoNewBundle) {
        viewModelScope.launch {
            try {
                galveVanPracticeSummaryState.value = RequestResult.Loading("Loading")
                val galveVanSummary =
                    cytaNoRepo.getSummary(cytaNoNewBundle) as GalveVanPracticeSummary.Data.Summary
                galveVanPracticeSummaryState.value = RequestResult.Success(galveVanSummary)
            } catch (e: Exception) {
                galveVanPracticeSummaryState.value = RequestResult.Error(e)
                e.printStackTrace()
            }
        }
    }

    /**
     * Runs a PostProgressCoroutine built from both ids and this view model as the coroutine body.
     * Being in viewModelScope, it is cancelled when the view model is cleared.
     */
    fun loadModuleData(classId: String, moduleId: String) {
        viewModelScope.launch(block = PostProgressCoroutine(classId, moduleId, this))
    }

    fun getGalveVanPracticeSummary(): MutableLiveData<RequestResult<Any>> {
        return galveVanPracticeSummaryState
    }

    fun getSyncState(): MutableLiveData<Boolean> {
        return isCallSync
    }

    fun getLanguageEventByClassId(): MutableLiveData<List<Lang>> {
        return languageEventByClassId
    }

    /**
     * Failures are only printed. This call publishes no state, and testLanguageEvent is not set
     * here.
     */
    fun postQuizPreferredLanguage(testLang: String) {
        viewModelScope.launch {
            try{
                cytaNoRepo.postQuizPreferredLanguage(testLang)
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * isCallSync takes whatever Boolean the repository returns. On failure it keeps its previous
     * value.
     */
    fun syncCall(cytaNoNewBundle: CytaNoNewBundle) {
        viewModelScope.launch {
            try {
                val syncData = cytaNoRepo.makeSyncCall(cytaNoNewBundle)
                isCallSync.value = syncData
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Can only set the flag to true and never resets it to false. With no responses loaded, both
     * arguments are null and the assignment is skipped through the safe call.
     */
    fun markPracticeAttempted(
        util: CytaNoQuestionUtil,
    ) {
        val isReattempt =
            util.isPracticeAttemptedWithoutSkipped(practiceResponses, practiceResponses?.questionsStats)
        if (isReattempt)
            practiceResponses?.isPracticeAttemptedInLesson = isReattempt
    }

    /**
     * As in getGalveVanSummary, a result of the wrong type fails the cast and is reported through
     * practiceReattemptEvent as Error.
     */
    fun clearData(cytaNoNewBundle: CytaNoNewBundle) {
        viewModelScope.launch {
            try {
                val clearPracticeData =
                    cytaNoRepo.clearPracticeData(cytaNoNewBundle) as PracticeReattemptResponse
                clearPracticeData.let {
                    practiceReattemptEvent.value = RequestResult.Success(it)
                }

            } catch (e: Exception) {
                // The observer tells success from failure only by the RequestResult subtype, since
                // both use this one LiveData.
                practiceReattemptEvent.value = RequestResult.Error(e)
                e.printStackTrace()
            }
        }
    }

    /**
     * Loading is set synchronously before the request. The call runs on the io scheduler and its
     * result is handled on the main thread, where setValue calls in later steps are allowed. A
     * null response, or a null observable from the repository, leaves requestState at Loading.
     */
    fun fetchPracticeQuestions(
        cytaNoBundle: CytaNoBundle,
        lessonId: String,
        language: String
    ) {
        requestState.value = RequestResult.Loading(Unit)
        cytaNoRepo.getCytaNoInfoBlocking(cytaNoBundle, lessonId)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribe({ responses ->
                if (responses != null) {
                    getBookmarkedPracticeQuestions(
                        responses,
                        language
                    )
                }
            }, { e -> sendErrorState(e) })
    }

    /**
     * Results arrive on the main thread. Success goes through sendOnSuccessEvent and failure
     * through error, both onto _onErrorEvent. If the repository returns no observable, nothing is
     * sent.
     */
    fun submitFeedback(feedbackRequestParams: FeedbackRequestParams) {
        feedbackRepository.getFeedbackObservable(feedbackRequestParams)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribe({ t -> sendOnSuccessEvent(t) }, { e -> error(e) })
    }

    /**
     * Publishes the language list on languageEventByClassId. On failure it is only printed and the
     * previous list stays.
     */
    fun getLang() {
        viewModelScope.launch {
            try {
                val languages = cytaNoRepo.getLanguageList()
                languageEventByClassId.value = languages
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    fun getPracticeReattemptEvent(): MutableLiveData<RequestResult<Any>> {
        return practiceReattemptEvent
    }

    fun getOnSummaryEvent(): SingleLiveEvent<Unit> {
        return onSummaryEvent
    }

    /**
     * Runs synchronously on the caller's thread. The repository receives whatever requestState
     * holds, whether Loading, Error, Success or null, together with the filter map. Its return
     * value is published as it is.
     */
    fun applyFilter() {
        val responseObject = requestState.value
        val filterResponse = cytaNoRepo.filterResponses(filterMapForData, responseObject)
        _filteredResultsEvent.value = filterResponse
    }
}
