/*
 * Backs a module list screen. fetchModules loads a course's modules from the repository on the IO
 * scheduler and publishes the outcome to moduleResult as a success or error RequestResult. The
 * view model also listens for module-row clicks, storing the clicked bundle and pushing its tag to
 * clickTag for observers. Its other listener callbacks do nothing.
 */
package selvolia

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.dornerio.tbapp.models.bundles.LessonSubModuleClickedBundle
import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle
import com.dornerio.tbapp.models.viewType.ModuleListViewType
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.VideoDownloadRepo
import app.course.listener.ModuleClickListener
import app.course.holder.LessonModuleClickListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SelvoLiaViewModel(
    application: Application,
    private val repository: VideoDownloadRepo
) : AndroidViewModel(application), ModuleClickListener, LessonModuleClickListener {

    val clickTag = MutableLiveData<String>()
    var selvoLiaLiveData = SelvoLiaModuleBundle()
        private set
    val moduleResult: MutableLiveData<RequestResult<Any>> = MutableLiveData()

    private fun handleModules(data: ModuleListViewType) {
        postSuccess(data)
    }

    private fun handleError(throwable: Throwable) {
        postError(throwable)
    }

    private fun postError(throwable: Throwable) {
        moduleResult.postValue(RequestResult.Error(throwable))
    }

    private fun postSuccess(data: Any) {
        // postValue hands delivery to the main thread, so several quick posts may leave observers
        // seeing only the last one.
        moduleResult.postValue(RequestResult.Success(data))
    }

    fun fetchModules(courseId: String) {
        repository.getModuleList(courseId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data -> handleModules(data) }, { error -> handleError(error) })
    }

    override fun onModuleClicked(selvoLiaDashboardModuleBundle: SelvoLiaModuleBundle) {
        // The bundle is stored before clickTag is set, because setting the value notifies active
        // observers at once, and they can then read the matching bundle from selvoLiaLiveData.
        selvoLiaLiveData = selvoLiaDashboardModuleBundle
        clickTag.value = selvoLiaDashboardModuleBundle.clickTag
    }

    override fun onViewMoreItemViewTypeClicked() {
    }

    override fun onScheduleCtaClicked() {
    }

    override fun onLessonModuleClicked(lessonSubModuleClickedBundle: LessonSubModuleClickedBundle) {
    }
}
