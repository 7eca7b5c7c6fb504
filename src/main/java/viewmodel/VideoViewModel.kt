package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerio.tbapp.models.ixbeVex.model.Entity
import com.dornerio.tbapp.repo.repositories.VideosRepo
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The video library's shared state, scoped to its host activity: the all-videos list and its
 * paged search (each result, or the Throwable of a failed call, is posted as it is), the entities
 * shown so far, and the video the user picked, which the host activity opens.
 */
class VideoViewModel : ViewModel() {

    private val repo = VideosRepo()
    private val disposables = CompositeDisposable()

    val entities = ArrayList<Entity>()
    val videosResult = MutableLiveData<Any>()
    val searchResult = MutableLiveData<Any>()
    val selectedEntityId = MutableLiveData<String>()
    val openVideo = MutableLiveData<Boolean>()

    fun setEntities(list: ArrayList<Entity>) {
        entities.clear()
        entities.addAll(list)
    }

    fun loadVideos() = post(repo.getAllVideos(), videosResult)

    /** page counts from 0; each page holds PAGE_SIZE videos. */
    fun searchVideos(query: String, page: Int) =
        post(repo.searchVideos(query, page * PAGE_SIZE, PAGE_SIZE), searchResult)

    private fun <T : Any> post(call: Single<T>, target: MutableLiveData<Any>) {
        disposables.add(
            call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ target.value = it }, { target.value = it })
        )
    }

    override fun onCleared() {
        disposables.clear()
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}

class VideoViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = VideoViewModel() as T
}
