/*
 * Backs a question-and-answer screen by keeping each piece of screen data in its own LiveData,
 * exposed read-only beside an internal or private mutable holder. getUiState loads the question
 * set through one of two use cases and then derives the page title, subject id, target id and
 * saved flag from the entry at currentIndex. Free tests, latest quizzes, related MCQs and NorveRa
 * data load in separate coroutines, and a failure there only prints the stack trace and leaves the
 * old value. getMoreRelatedMcq relies on the subjectId set by getUiState, and changeLanguage and
 * setQuestionSaved work on the state that getUiState has already set.
 */
package qna.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dornerio.tbapp.models.exam.examScreen.RecommendedTestExamScreen
import com.dornerio.tbapp.models.questionAnswersPage.QAUIState
import com.dornerio.tbapp.models.questionAnswersPage.QnaNorveRaTemp
import com.dornerio.tbapp.models.questionAnswersPage.QuestionSpecificDetails
import com.dornerio.tbapp.models.questionAnswersPage.RelatedMcq
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest
import com.dornerio.tbapp.repo.repositories.QuestionAnswersRepo

import app.helper.LanguageNames
import app.evmevio.SuperCommonRepo

import qna.norvera.GetMcqDataUseCase
import qna.norvera.GetQnaDataUseCase
import qna.norvera.GetNorveRaUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ViewModel for Question Answers screen (QnA/MCQ)
 * Manages all the UI state and business logic for displaying questions and answers
 */
class QuestionAnswersViewModel(
    val getQnaDataUseCase: GetQnaDataUseCase,
    val getMcqDataUseCase: GetMcqDataUseCase,
    val getNorveRaUseCase: GetNorveRaUseCase,
    val qnaRepo: QuestionAnswersRepo,
    val superCommonRepo: SuperCommonRepo
) : ViewModel() {

    /**
     * Picks which questionData entry getUiState reads for title, subject and saved flag; changing
     * it later does not recompute those values.
     */
    internal val _currentIndex = MutableLiveData(0)
    val currentIndex: LiveData<Int> = _currentIndex

    // UI State
    internal val _uiState = MutableLiveData<QAUIState>(QAUIState.Loading)
    val uiState: LiveData<QAUIState> = _uiState

    // Related MCQs
    internal val _relatedMcqs = MutableLiveData<List<RelatedMcq>?>()
    val relatedMcqs: LiveData<List<RelatedMcq>?> = _relatedMcqs

    // Free Tests
    internal val _freeTests = MutableLiveData<List<TestSeriesSectionTest>?>()
    val freeTests: LiveData<List<TestSeriesSectionTest>?> = _freeTests

    // Latest Quizzes
    internal val _latestQuizzes = MutableLiveData<List<TestSeriesSectionTest>?>()
    val latestQuizzes: LiveData<List<TestSeriesSectionTest>?> = _latestQuizzes

    // Super Pitch
    internal val _norveRa = MutableLiveData<QnaNorveRaTemp?>()
    val norveRa: LiveData<QnaNorveRaTemp?> = _norveRa

    // Page Title
    internal val _pageTitle = MutableLiveData("Question")
    val pageTitle: LiveData<String> = _pageTitle

    // Target id of the loaded question data
    internal val _questionTitle = MutableLiveData<String?>()
    val questionTitle: LiveData<String?> = _questionTitle

    // Set once question data has been loaded
    internal val _isSavedFlag = MutableLiveData(false)
    val isSavedFlag: LiveData<Boolean> = _isSavedFlag

    // Question saved flag
    internal val _questionSavedFlag = MutableLiveData(
        _currentIndex.value?.let { index ->
            (_uiState.value as? QAUIState.Success)?.uiModel?.questionData?.getOrNull(index)?.isSaved ?: false
        } ?: false
    )
    /**
     * The initializer runs while _uiState still holds Loading, so the Success cast yields null and
     * the flag starts false.
     */
    val questionSavedFlag: LiveData<Boolean> = _questionSavedFlag

    /**
     * Set true whenever a save or unsave call returns a success other than true; nothing in this
     * class sets it back to false except its initial value.
     */
    internal val _savedFlagUpdated = MutableLiveData(false)
    val savedFlagUpdated: LiveData<Boolean> = _savedFlagUpdated

    // No data flag
    internal val _noDataFlag = MutableLiveData(false)
    val noDataFlag: LiveData<Boolean> = _noDataFlag

    // Goal selection
    private val _goalSelection = MutableLiveData<Pair<String, String>>()
    val goalSelection: LiveData<Pair<String, String>> = _goalSelection

    // Selected question ID
    private val _selectedQuestionId = MutableLiveData<String?>()
    val selectedQuestionId: LiveData<String?> = _selectedQuestionId

    // Subject details for more related MCQs
    internal var subjectId = ""
    internal var subjectTitle = ""

    /**
     * Fetch question/MCQ state data
     */
    fun getUiState(questionId: String, isMcq: Boolean, language: String) {
        viewModelScope.launch {
            try {
                // Each call emits Loading first, so a second call replaces whatever the previous
                // call showed.
                _uiState.value = QAUIState.Loading
                val result = if (isMcq) {
                    getMcqDataUseCase.getMcqData(questionId, language)
                } else {
                    getQnaDataUseCase.getQnaData(questionId, language)
                }

                if (result != null) {
                    _uiState.value = QAUIState.Success(result)

                    // A null index or one past the list end gives a null question, so every
                    // derived value falls back to its empty default and the title becomes "
                    // Question".
                    val currentQuestion = currentIndex.value?.let { index ->
                        result.questionData?.getOrNull(index)
                    }

                    // Fallback order is t, then chapter, then subject, for example t null and
                    // chapter "Algebra" gives "Algebra Question".
                    val title = currentQuestion?.globalConcept?.t?.title
                        ?: currentQuestion?.globalConcept?.chapter?.title
                        ?: currentQuestion?.globalConcept?.subject?.title
                        ?: ""

                    _pageTitle.value = "$title Question"

                    subjectId = currentQuestion?.globalConcept?.subject?.id ?: ""
                    subjectTitle = currentQuestion?.globalConcept?.subject?.title ?: ""

                    _questionTitle.value = result.targetId
                    _questionSavedFlag.value = currentQuestion?.isSaved ?: false
                    // Marks that a load finished, whatever the question's own saved state is.
                    _isSavedFlag.value = true
                } else {
                    // Only a null result raises noDataFlag; a thrown exception goes to the catch
                    // block, which sets Error but leaves noDataFlag as it was.
                    _uiState.value = QAUIState.Error(Throwable("No data received for the question."))
                    _noDataFlag.value = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
                _uiState.value = QAUIState.Error(e)
            }
        }
    }

    /**
     * Fetch free tests related to the question context
     */
    fun getFreeTests(targetId: String) {
        viewModelScope.launch {
            try {
                val response = qnaRepo.getFreeTests(targetId)
                // A null payload passes the cast and clears the list, while a payload of another
                // type throws ClassCastException, which is caught, so freeTests keeps its previous
                // value.
                val data = response.data as RecommendedTestExamScreen?
                _freeTests.value = data?.tests
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Fetch latest quizzes
     */
    fun getLatestQuizzes(targetId: String) {
        viewModelScope.launch {
            try {
                // A null response or missing quizzes section sets the list to null.
                val response = qnaRepo.getLatestQuizzes(targetId, latestQuizzesQuery())
                _latestQuizzes.value = response?.quizzesData?.quizzes
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Fetch super pitch data
     */
    fun getNorveRa(targetId: String?) {
        viewModelScope.launch {
            try {
                val result = getNorveRaUseCase.getNorveRa(targetId)
                _norveRa.value = result
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Fetch more related MCQs by subject
     */
    fun getMoreRelatedMcq() {
        viewModelScope.launch {
            try {
                // Yields null without a network call when no subject is known yet.
                val result = if (subjectId.isNotEmpty()) {
                    qnaRepo.getMoreRelatedMcq(subjectId).data.tags
                } else {
                    null
                }
                // A null or empty result leaves the current list, so the empty list set by reset
                // stays until some result arrives.
                if (!result.isNullOrEmpty()) {
                    _relatedMcqs.value = result
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Switches every loaded question to the given language; leaves the state
     * untouched when any question has no content in that language
     */
    fun changeLanguage(language: String) {
        // Runs synchronously on the caller's thread, and LiveData.setValue below requires that
        // thread to be the main thread.
        try {
            val languageKey = LanguageNames.toLanguageCode(language)
            val success = _uiState.value as? QAUIState.Success
            // Does nothing unless the current state is Success with a question list.
            success?.uiModel?.questionData?.let { questionData ->
                val updatedQuestions = ArrayList<QuestionSpecificDetails>()
                questionData.forEachIndexed { index, details ->
                    val multiLangQuestions =
                        success.uiModel.questionData?.getOrNull(index)?.multiLangQuestions
                    // This return exits changeLanguage itself, not just the loop body, so one
                    // question lacking the language discards all rewrites and the state stays as
                    // it was.
                    if (multiLangQuestions.isNullOrEmpty() || !multiLangQuestions.containsKey(languageKey)) {
                        return
                    }
                    val data = multiLangQuestions.getValue(languageKey)
                    val question = data?.question ?: ""
                    val options = data?.options
                    // Answers are stored one-based
                    val correctAnswer = data?.correctAnswer?.let { it.toInt() - 1 } ?: 0
                    // Only the value of the first detailed-solution entry is kept, and an empty
                    // list gives null.
                    val detailedSolution = data?.detailedSolution?.getOrNull(0)?.value
                    updatedQuestions.add(
                        details.copy(
                            questionText = question,
                            answers = options,
                            correctAnswerIndex = correctAnswer,
                            detailedAnswer = detailedSolution
                        )
                    )
                }
                // Reached only when questionData is empty, so no new state is emitted.
                if (updatedQuestions.isEmpty()) {
                    return
                }
                // Active observers receive Loading and then the rewritten Success, one after the
                // other in the same call.
                _uiState.value = QAUIState.Loading
                _uiState.value = QAUIState.Success(success.uiModel.copy(questionData = updatedQuestions))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Set selected question ID
     */
    fun selectQuestion(questionId: String) {
        // Only records the id; nothing in this class reads it back.
        _selectedQuestionId.value = questionId
    }

    /**
     * Set current page index
     */
    fun setCurrentIndex(index: Int) {
        // Does not refresh the page title, subject or saved flag; those follow the index only on
        // the next getUiState.
        _currentIndex.value = index
    }

    /**
     * Set question saved state (save/unsave)
     */
    fun setQuestionSaved(questionId: String) {
        viewModelScope.launch {
            try {
                // A null flag counts as not saved, so the save branch runs.
                if (questionSavedFlag.value == true) {
                    // Unsave the question
                    val result = withContext(
                        Dispatchers.IO,
                        SetQuestionSavedCoroutine(this@QuestionAnswersViewModel, questionId)
                    )
                    // The request object runs on the IO dispatcher; on success the flag flips,
                    // otherwise it stays and the failure is signalled through _savedFlagUpdated.
                    if (result.success == true) {
                        _questionSavedFlag.value = false
                    } else {
                        _savedFlagUpdated.value = true
                    }
                } else {
                    // Save the question
                    val result = withContext(
                        Dispatchers.IO,
                        SetQuestionSavedDetailsCoroutine(this@QuestionAnswersViewModel, questionId)
                    )
                    // Same outcome handling as the unsave branch, mirrored to set the flag true.
                    if (result.success == true) {
                        _questionSavedFlag.value = true
                    } else {
                        _savedFlagUpdated.value = true
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Select a goal
     */
    fun selectGoal(goalId: String, goalTitle: String) {
        // The post runs in its own coroutine, so goalSelection updates at once and does not wait
        // for or reflect that request's outcome.
        postSelectedGoal(goalId)
        _goalSelection.value = Pair(goalId, goalTitle)
    }

    /**
     * Reset ViewModel state
     */
    fun reset() {
        // Leaves uiState, pageTitle, noDataFlag, subjectId and subjectTitle as they were.
        _currentIndex.value = 0
        _questionSavedFlag.value = false
        _questionTitle.value = null
        _freeTests.value = null
        _latestQuizzes.value = null
        _norveRa.value = null
        // Set to an empty list rather than null, unlike the other cleared lists.
        _relatedMcqs.value = emptyList()
        _isSavedFlag.value = false
    }

    private fun postSelectedGoal(goalId: String) {
        viewModelScope.launch {
            try {
                // A failed post is only printed; the goal selection already shown is not undone.
                superCommonRepo.postSelectedGoalLaunch(goalId, "currentActiveGoal")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    internal fun latestQuizzesQuery(): String {
        // Raw JSON text passed as the query argument to getLatestQuizzes.
        return """{"quizzes":1}"""
    }

}
