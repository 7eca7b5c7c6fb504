/*
 * Loads downloaded courses from VideoDownloadRepo on an IO thread and publishes Loading, then
 * Success or Error, through courseResult on the main thread. It also records, in selectedCourseId,
 * the course id a row reports through the CourseClickListener callback.
 */
package downloaded.courses

import android.annotation.SuppressLint
import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.helper.SingleLiveEvent

import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.VideoDownloadRepo

class CourseDownloadViewModel(
    application: Application,
    private val videoDownloadRepo: VideoDownloadRepo
) : ViewModel(), CourseClickListener {

    val selectedCourseId = MutableLiveData<String>()
    val courseResult: SingleLiveEvent<RequestResult<Any>> = SingleLiveEvent()

    private fun postError(error: Throwable) {
        courseResult.value = RequestResult.Error(error)
    }

    private fun postSuccess(viewModelList: Any) {
        courseResult.value = RequestResult.Success(viewModelList)
    }

    @SuppressLint("CheckResult")
    fun loadDownloadedCourses() {
        // Loading is set before subscribing, so observers see it before any result; assigning
        // value directly needs the main thread.
        courseResult.value = RequestResult.Loading("")
        // Results are observed on the main thread because postSuccess and postError assign
        // LiveData value directly; the returned Disposable is not kept, which is why CheckResult
        // is suppressed.
        videoDownloadRepo.getDownloadedCourses()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { this.postSuccess(it) },
                { this.postError(it) }
            )
    }

    override fun selectCourse(courseId: String) {
        selectedCourseId.value = courseId
    }
}
