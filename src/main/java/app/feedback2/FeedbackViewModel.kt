/*
 * Fetches feedback forms and submits feedback entities through the repository's RxJava streams,
 * running the work on the IO scheduler and delivering results on the main thread. Each LiveData is
 * typed Any, so it carries either the success value or the Throwable, and observers must check the
 * type. A failed request is resubscribed up to three times before its error is posted.
 */
package app.feedback2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dornerio.tbapp.models.commonFeedback.FeedbackEntity
import com.dornerio.tbapp.models.commonFeedback.Form
import com.dornerio.tbapp.models.feedback.FeedbackEntityRequestBody
import com.dornerio.tbapp.models.feedback.FeedbackFormRequestParams
import com.dornerio.tbapp.repo.repositories.CommonFeedbackRepository

class FeedbackViewModel(private val repository: CommonFeedbackRepository) : ViewModel() {

    /**
     * Holds a HashMap of forms keyed by Int after a success, or a Throwable after a failure.
     */
    var formsLiveData = MutableLiveData<Any>()
    var feedbackLiveData = MutableLiveData<Any>()

    // Loads the forms and posts either the result or the error to formsLiveData
    fun fetchForms(feedbackFormRequestParams: FeedbackFormRequestParams) {
        repository.getFeedbackForm(feedbackFormRequestParams)
            .retry(3L)
            ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            ?.subscribe({ postForms(it) }, { postFormsError(it) })
    }

    // Sends the feedback and posts either the result or the error to feedbackLiveData
    fun submitFeedback(feedbackEntityRequestBody: FeedbackEntityRequestBody) {
        repository.postFeedbackEntity(feedbackEntityRequestBody)
            .retry(3L)
            ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            ?.subscribe({ postFeedback(it) }, { postFeedbackError(it) })
    }

    private fun postForms(forms: HashMap<Int, Form>) {
        // Setting value directly works here only because observeOn moves the callback to the main
        // thread.
        this.formsLiveData.value = forms
    }

    private fun postFormsError(error: Throwable) {
        this.formsLiveData.value = error
    }

    private fun postFeedback(feedback: FeedbackEntity) {
        this.feedbackLiveData.value = feedback
    }

    private fun postFeedbackError(error: Throwable) {
        this.feedbackLiveData.value = error
    }
}
