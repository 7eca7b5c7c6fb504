/*
 * Loads course details and the next activity for a course through AboutTheCourseRepo on
 * viewModelScope, and publishes the results through LiveData. The course-details request also
 * reports its progress as a RequestResult. As a ModuleClickListener it keeps the tapped module
 * bundle and then emits that bundle's click tag, so observers can react to the tag and read the
 * bundle.
 */
package valrevik

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle
import com.dornerio.tbapp.models.selvoLia.currentActivity.CurrentActivityData
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.AboutTheCourseRepo
import app.course.listener.ModuleClickListener
import kotlinx.coroutines.launch

class AboutTheCourseViewModel : ViewModel(), ModuleClickListener {
    private val repository = AboutTheCourseRepo()
    /**
     * Moves from Loading to either Success or Error on each getCourseDetails call; observers reach
     * it only through getRequestState.
     */
    private val requestState = MutableLiveData<RequestResult<Any>>()
    val nextActivityData = MutableLiveData<CurrentActivityData>()
    val clickTag = MutableLiveData<String>()
    /**
     * Replaced only by onModuleClicked; it starts as an empty bundle until the first module tap.
     */
    var selvoLiaLiveData: SelvoLiaModuleBundle = SelvoLiaModuleBundle()
        private set
    fun getCourseDetails(courseId: String, projection: String) {
        viewModelScope.launch {
            try {
                // Set before the suspending call so observers can show progress while the
                // repository works.
                requestState.value = RequestResult.Loading("loading")
                val response = repository.getCourseDetails(courseId, projection)
                requestState.value = RequestResult.Success(response)
            } catch (e: Exception) {
                requestState.value = RequestResult.Error(e)
            }
        }
    }

    fun getRequestState() = requestState

    fun getNextActivity(courseId: String) {
        viewModelScope.launch {
            try {
                val coursePurchasedData = repository.getNextActivityData(courseId)
                nextActivityData.value = coursePurchasedData
            } catch (e: Exception) {
                // Failures are only logged, so nextActivityData keeps whatever value it last had.
                e.printStackTrace()
            }
        }
    }

    override fun onModuleClicked(
        selvoLiaDashboardModuleBundle: SelvoLiaModuleBundle
    ) {
        // The bundle is stored before the tag is emitted, so an observer of clickTag that reads
        // selvoLiaLiveData sees the module that was just tapped.
        selvoLiaLiveData = selvoLiaDashboardModuleBundle
        clickTag.value = selvoLiaDashboardModuleBundle.clickTag
    }

    override fun onViewMoreItemViewTypeClicked() {
        // no op
    }

    override fun onScheduleCtaClicked() {
        // no op
    }

}
