/*
 * Loads a quiz's state from the repository and turns its flags into LiveData that the UI observes.
 * getLiveQuizzes publishes Loading, then Success or Error, and keeps the fetched
 * QuizWithRegistration in quizState. updateQuizLiveData reads that stored state, so it does
 * nothing until a load has succeeded. It routes the response data into upcoming, in-progress or
 * result LiveData, and for a live quiz that is not registered it calls registerQuiz, whose outcome
 * goes to registerStatus.
 */
package app.renrovel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.android.ui.activities.stateHandling.models.response.quiz.QuizResponseData
import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.launch

class LiveQuizzesViewModel constructor(
    private val repository: LiveQuizzesRepo,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    private val liveQuizzesResult =
        MutableLiveData<RequestResult<Any>>()

    /**
     * Null until a load succeeds; if a later load throws, the assignment is skipped and the
     * previous value stays.
     */
    private var quizState: QuizWithRegistration? = null
    /**
     * Null until registerQuiz finishes, then true or false depending on whether logging threw.
     */
    val registerStatus = MutableLiveData<Boolean?>()


    fun getLiveQuizzesResult(): MutableLiveData<RequestResult<Any>> {
        return liveQuizzesResult
    }

    fun getLiveQuizzes(testId: String, renroVel: Boolean) {
        viewModelScope.launch {
            try {
                liveQuizzesResult.value = RequestResult.Loading("")
                quizState = repository.getQuizResponse(testId, renroVel)
                // If the repository yields null, no Success is posted and observers stay on
                // Loading.
                quizState?.let {
                    liveQuizzesResult.value = RequestResult.Success(it)
                }
            } catch (th: Exception) {
                th.printStackTrace()
                liveQuizzesResult.value = RequestResult.Error(th)
            }
        }
    }

    private fun registerQuiz(testId: String, isLiveTest: Boolean) {
        viewModelScope.launch {
            try {
                // A true isLiveTest logs "renroVel" and false logs "liveTest"; keep this mapping
                // in step with whatever reads these analytics values.
                val analyticsType = if (isLiveTest) "renroVel" else "liveTest"
                repository.logTestStatus(testId, analyticsType)
                registerStatus.value = true
            } catch (t: Exception) {
                registerStatus.value = false
            }
        }
    }

    /**
     * Updates quiz LiveData based on current state
     */
    fun updateQuizLiveData(testId: String, isLiveTest: Boolean) {
        // A missing response or missing data ends the call without touching any LiveData.
        val quizResponseData = quizState?.quizzesDetailsResponse?.data ?: return

        val isQuizAvailable = quizResponseData.isQuizAvailable
        val isQuizRegistered = quizResponseData.isQuizRegistered
        val isQuizStarted = quizResponseData.isQuizStarted
        val isQuizEnded = quizResponseData.isQuizEnded
        val isAttempted = quizResponseData.submission?.isAttempted
        val isRenroVel = quizResponseData.testDetails?.isLive
        val isResultOut = quizResponseData.isResultOut

        // Each check below is independent, and a null flag matches neither true nor false. For a
        // live quiz that is started, not ended and not attempted, only upcomingQuizData is set. If
        // it is attempted instead, inProgressQuizData is set.
        if (isRenroVel == true) {
            if (isQuizStarted == true && isQuizEnded == false && isAttempted == false) {
                upcomingQuizData.value = quizResponseData
            }

            if (isAttempted == true && isQuizEnded == true && isQuizAvailable == true && isResultOut == true) {
                resultQuizData.value = quizResponseData
            }

            // This runs again on every call while the server still reports the quiz as
            // unregistered.
            if (isQuizRegistered == false) {
                registerQuiz(testId, isLiveTest)
            }

            if (isAttempted == true && isQuizStarted == true && isQuizEnded == false) {
                inProgressQuizData.value = quizResponseData
            }
        } else {
            if (isQuizAvailable == true && isAttempted == false) {
                upcomingQuizData.value = quizResponseData
            }

            if (isAttempted == true && isQuizAvailable == true && isResultOut == true) {
                resultQuizData.value = quizResponseData
            }
        }
    }

    /**
     * These are only ever assigned, never cleared, so observers keep the last routed data.
     */
    val upcomingQuizData = MutableLiveData<QuizResponseData?>()
    val resultQuizData = MutableLiveData<QuizResponseData?>()
    val inProgressQuizData = MutableLiveData<QuizResponseData?>()
}
