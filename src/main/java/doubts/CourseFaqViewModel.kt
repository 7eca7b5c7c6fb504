package doubts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.models.viewType.DoubtItemViewType
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.DoubtsRepo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch

/**
 * The doubt poster's evaluation of a moderator's answer, in two steps: the feedback text is posted
 * as a comment on the answer, then the evaluation is sent with that comment's id.
 */
class CourseFaqViewModel(private val repository: DoubtsRepo) : ViewModel() {

    private val postCommentLiveData = MutableLiveData<RequestResult<Any>>()
    private val feedbackLiveData = MutableLiveData<RequestResult<Any>>()
    private val disposables = CompositeDisposable()

    fun getPostCommentLiveData(): LiveData<RequestResult<Any>> = postCommentLiveData

    fun getFeedbackLiveData(): LiveData<RequestResult<Any>> = feedbackLiveData

    /** Posts [feedback] as a comment on the answer [answerId]. */
    fun postFeedbackComment(feedback: String, answerId: String) {
        viewModelScope.launch {
            postCommentLiveData.value = RequestResult.Loading("")
            try {
                postCommentLiveData.value = RequestResult.Success(repository.postFeedbackComment(answerId, feedback))
            } catch (e: Exception) {
                postCommentLiveData.value = RequestResult.Error(e)
            }
        }
    }

    /**
     * Sends the evaluation of the item's answer with the feedback comment [commentId]; the answer
     * stays under review. Nothing is sent without a doubt id, answer id or comment id.
     */
    fun submitModEvaluation(item: DoubtItemViewType, commentId: String?) {
        val doubtId = item.id ?: return
        val answerId = item.answerId ?: return
        commentId ?: return
        feedbackLiveData.value = RequestResult.Loading("")
        disposables.add(
            repository.api.postFeedback(doubtId, true.toString(), answerId, commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> feedbackLiveData.value = RequestResult.Success(response) },
                    { error -> feedbackLiveData.value = RequestResult.Error(error) }
                )
        )
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
