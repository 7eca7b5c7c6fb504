package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dornerio.tbapp.models.misc.AppPostNetworkResponse
import com.dornerio.tbapp.models.viewType.DoubtItemViewType
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.DoubtsRepo
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The doubt image preview's answer review: the poster's like/dislike on a moderator's answer and
 * marking it best, as the answer rows send them. Each reply is published on [result].
 */
class DoubtImagesViewModel(private val repository: DoubtsRepo) : ViewModel() {

    private val resultData = MutableLiveData<RequestResult<Any>>()
    private val disposables = CompositeDisposable()

    val result: LiveData<RequestResult<Any>> = resultData

    /** Sends the review of the answer: [postSuccess] is the review flag, [views] its status (may be null). */
    fun submitReview(item: DoubtItemViewType, views: String?, postSuccess: String) {
        send(repository.updateAnswer(item, views, postSuccess))
    }

    /** Marks the item's answer as the best answer of its doubt. */
    fun markBestAnswer(item: DoubtItemViewType) {
        val doubtId = item.id ?: return
        val answerId = item.answerId ?: return
        send(repository.api.markBestAnswer(doubtId, answerId))
    }

    private fun send(request: Single<AppPostNetworkResponse>?) {
        request ?: return
        resultData.value = RequestResult.Loading("")
        disposables.add(
            request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> resultData.value = RequestResult.Success(response) },
                    { error -> resultData.value = RequestResult.Error(error) }
                )
        )
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
