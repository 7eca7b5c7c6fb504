/*
 * Each repository Single runs on the io scheduler, is delivered on the main thread and is written
 * into one of two LiveData, all through post. The CompositeDisposable collects every subscription
 * so that onCleared can drop those still pending.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerio.tbapp.repo.repositories.VideosRepo
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * One category's videos (optionally of one exam) and the paged search inside that category; each
 * result, or the Throwable of a failed call, is posted as it is.
 */
class CategoryVideoViewModel : ViewModel() {

    private val repo = VideosRepo()
    private val disposables = CompositeDisposable()
    private val videos = MutableLiveData<Any>()
    private val searchVideos = MutableLiveData<Any>()

    fun getVideosLiveData(): LiveData<Any> = videos

    fun getSearchVideosLiveData(): LiveData<Any> = searchVideos

    /**
     * Both category loads write to the same LiveData, so observers see whichever call finishes
     * last.
     */
    fun getCategoryVideos(categoryId: String) = post(repo.getVideosByCategory(categoryId), videos)

    fun getExamCategoryVideos(categoryId: String, examId: String) =
        post(repo.getVideosByCategoryAndExam(categoryId, examId), videos)

    /** page counts from 0; each page holds VideoViewModel.PAGE_SIZE videos. */
    fun searchVideos(query: String, page: Int, categoryId: String) = post(
        repo.searchVideosInCategory(query, page * VideoViewModel.PAGE_SIZE, VideoViewModel.PAGE_SIZE, categoryId),
        searchVideos
    )

    /**
     * Success and failure land in the same LiveData, so observers tell them apart by checking for
     * a Throwable. Setting value directly is allowed because observeOn delivers on the main
     * thread.
     */
    private fun <T : Any> post(call: Single<T>, target: MutableLiveData<Any>) {
        disposables.add(
            call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ target.value = it }, { target.value = it })
        )
    }

    override fun onCleared() {
        // clear disposes the pending calls, so no result is written after the view model is gone.
        disposables.clear()
    }
}

class CategoryVideoViewModelFactory : ViewModelProvider.Factory {
    /**
     * Ignores modelClass and always builds a CategoryVideoViewModel, hence the unchecked cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = CategoryVideoViewModel() as T
}
