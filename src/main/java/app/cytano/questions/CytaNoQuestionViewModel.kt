/*
 * Receives calls from the question page's JavaScript through the QuestionPages.JsBridge interface
 * and turns them into LiveData updates for the hosting screen. Answers and marked options are
 * stored on cytaNoQuestion through CytaNoQuestionUtil, and the question is then posted again on
 * questionLiveData. Like and dislike clicks are sent through CytaNoQuestionRepo together with the
 * current language. The host must assign cytaNoQuestion before answer callbacks can have any
 * effect.
 */
package app.cytano.questions

import android.webkit.JavascriptInterface
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.helper.SingleLiveEvent
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoQuestion
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoQuestionState
import com.dornerio.tbapp.models.utils.CytaNoQuestionUtil
import kotlinx.coroutines.launch

class CytaNoQuestionViewModel(private val courseId: Int) : ViewModel(),
    QuestionPages.JsBridge {
    /**
     * Must be assigned before the page reports answers, otherwise they are dropped and nothing is
     * posted.
     */
    lateinit var cytaNoQuestion: CytaNoQuestion
    private val questionUtil = CytaNoQuestionUtil()
    var feedbackState = MutableLiveData<String>()
        private set
    var repository = CytaNoQuestionRepo()
        private set
    val scrollLocked = MutableLiveData<Boolean>()
    var imageIndex = MutableLiveData<Int>()
        private set
    val hint = MutableLiveData<String>()
    var questionLiveData = SingleLiveEvent<CytaNoQuestion>()
        private set
    /**
     * Sent with every feedback post, and stays "English" until setLanguage receives a non-null
     * value.
     */
    private var language = "English"

    /**
     * Answers that arrive before cytaNoQuestion is set are dropped rather than throwing.
     */
    private fun saveResponse(answer: String?, markedOptions: String?) {
        if (this::cytaNoQuestion.isInitialized) {
            questionUtil.setQuestionResponse(this.cytaNoQuestion, answer, markedOptions)
        }
    }

    // Ignores null so the current language is kept
    fun setLanguage(language: String?) {
        if (language != null) {
            this.language = language
        }
    }

    fun submitLikeDislikeFeedback(questionId: String, state: String) {
        // viewModelScope runs on the main thread, so feedbackState can be set directly. The job is
        // cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            try {
                repository.postLikeDislikeFeedback(questionId, state, language)
                // Set only after the post returns without throwing, so a failed post leaves the
                // previous vote in place. For example, a like sets it to "1".
                feedbackState.value = state
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @JavascriptInterface
    override fun askAFriend(index: Int) {

    }

    @JavascriptInterface
    fun getPageNumber(index: Int): Int {
        // Returns -1 while cytaNoQuestion is still unset, so the page can tell that no
        // question is loaded.
        return if (this::cytaNoQuestion.isInitialized)
            cytaNoQuestion.pageNumber
        else
            -1
    }

    @JavascriptInterface
    fun getQuestionState(index: Int): CytaNoQuestionState {
        // This call does not check isInitialized, so it throws if it runs before
        // cytaNoQuestion is set.
        return questionUtil.getQuestionState(cytaNoQuestion, "en")
    }

    @JavascriptInterface
    override fun reportQuestion(index: Int) {
    }

    @JavascriptInterface
    override fun setBookmark(index: Int, state: Boolean) {
    }

    @JavascriptInterface
    fun getId(index: Int): String? {
        return ""
    }


    @JavascriptInterface
    override fun onAnswered(index: Int, answer: String?) {
        // A null answer is ignored. Otherwise the answer is stored and the same question object is
        // posted again so observers re-read its response. postValue is used because bridge calls
        // arrive on a WebView background thread.
        if (answer != null) {
            saveResponse(answer, null)
            if (this::cytaNoQuestion.isInitialized) questionLiveData.postValue(cytaNoQuestion)
        }
    }

    @JavascriptInterface
    override fun onHintClicked(hint: String) {
        // Launching on viewModelScope moves the assignment onto the main thread, where setting
        // value directly is allowed.
        viewModelScope.launch {
            this@CytaNoQuestionViewModel.hint.value = hint
        }
    }

    @JavascriptInterface
    override fun onImageClicked(pageNumber: Int) {
        viewModelScope.launch {
            imageIndex.value = pageNumber
        }
    }

    @JavascriptInterface
    override fun onLikeSolution(solutionId: String?) {
        // Like, dislike and inactive send the states "1", "-1" and "0". A null solutionId sends
        // nothing.
        if (solutionId != null) {
            submitLikeDislikeFeedback(solutionId, "1")
        }
    }

    @JavascriptInterface
    override fun onDislikeSolution(solutionId: String?) {
        if (solutionId != null) {
            submitLikeDislikeFeedback(solutionId, "-1")
        }
    }

    @JavascriptInterface
    override fun onInactiveLikeDislikeSolution(solutionId: String?) {
        if (solutionId != null) {
            submitLikeDislikeFeedback(solutionId, "0")
        }
    }

    @JavascriptInterface
    override fun setUserMarkedOptions(markedOptions: String?) {
        // Null or empty input is skipped, so an empty selection never overwrites marked options
        // that were stored earlier.
        if (markedOptions != null && markedOptions.isNotEmpty()) {
            saveResponse(null, markedOptions)
            if (this::cytaNoQuestion.isInitialized) questionLiveData.postValue(cytaNoQuestion)
        }
    }

    @JavascriptInterface
    override fun onAnsweredCorrect(index: Int, answer: String?) {
        // Correct and wrong answers take the same path, so this class does not record whether an
        // answer was correct.
        onAnswered(index, answer)
    }

    @JavascriptInterface
    override fun onAnsweredWrong(index: Int, answer: String?) {
        onAnswered(index, answer)
    }

    @JavascriptInterface
    override fun stopParentScroll() {
        // Only ever posts true, because nothing in this class sets scrollLocked back to false.
        scrollLocked.postValue(true)
    }
}
