/*
 * Loads course categories for the courses tab through RxJava and exposes the outcome as LiveData.
 * stateLiveData moves to "loading" and then to "loaded" or a failure state, while
 * categoriesLiveData receives the list on success. Subscriptions are kept in one
 * CompositeDisposable that is disposed when the view model is cleared.
 */
package courses.tab

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.dashboard.CoursesTabRepo
import app.helper.SingleLiveEvent
import app.status.MessageState
import com.dornerio.tbapp.models.course.CategoryData
import com.dornerio.tbapp.resource_module.R
import java.net.UnknownHostException

class CoursesTabViewModel(private val context: Application, private val repo: CoursesTabRepo) : AndroidViewModel(context) {

    val categoriesLiveData = MutableLiveData<ArrayList<CategoryData>>()
    val stateLiveData = SingleLiveEvent<MessageState>()
    private val disposables by lazy {
        io.reactivex.disposables.CompositeDisposable()
    }

    val countLiveData = SingleLiveEvent<Int>()

    fun loadCourses() {
        stateLiveData.value = MessageState("loading")
        // load on the io scheduler, deliver on the main thread
        disposables.add(repo.fetchCategoriesWithAllItems()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({
                    publishCourses(it)
                }, {
                    handleError(it)
                })
        )
    }

    /**
     * Host lookup failures map to "network_failed_state". Errors with a message pass that message
     * on as "request_failed_state". Anything else falls back to "network_failed_state" with the
     * no-connection string.
     */
    private fun handleError(e: Throwable?) {
        if (e is UnknownHostException) {
            stateLiveData.value = MessageState("network_failed_state")
        } else if (e?.message != null) {
            stateLiveData.value = MessageState(e.message as String, "request_failed_state")
        } else {
            stateLiveData.value = MessageState("network_failed_state", getApplication<Application>().getString(R.string.no_internet_connection))
        }

    }

    private fun publishCourses(list: ArrayList<CategoryData>) {
        // State goes to "loaded" before the list is set, so state observers are notified first.
        stateLiveData.value = MessageState("loaded")
        categoriesLiveData.value = list
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing cancels an in-flight load so no callback sets LiveData after clearing.
        disposables.dispose()
    }
}
