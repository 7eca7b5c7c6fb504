/*
 * Loads a course for an instalment payment and publishes each outcome as a one-shot event.
 * loadCourseForInstalment first emits Loading. It then launches a coroutine in viewModelScope that
 * fetches the course by productId, attaches the instalment details and emits Success. It emits
 * Error when the course is null or the fetch throws. The remaining fields are flags that callers
 * set directly, and isAccessGranted only reads processing.
 */
package viewmodels

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle
import com.dornerio.tbapp.models.payment.instalment.InstalmentDetails
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.CourseRepo
import app.ui3.Event2 as OneTimeEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * Handles the logic for EMI payment access flow.
 *
 * Uses [OneTimeEvent] for one-shot result emission
 * and ViewModel scope for lifecycle-aware coroutines.
 */
class EmiAccessViewModel(val resources: Resources) : ViewModel() {

    /**
     * Built on first use, so no repository exists until a course is loaded.
     */
    private val repository by lazy { CourseRepo(resources) }

    // LiveData holders
    val instalmentState: MutableLiveData<OneTimeEvent<RequestResult<Any>>> =
        MutableLiveData<OneTimeEvent<RequestResult<Any>>>()
    val message = MutableLiveData<String?>()
    private val pendingMessage = MutableLiveData<String?>()
    val confirmed = MutableLiveData<Boolean?>()
    var selvoLiaLiveData: SelvoLiaModuleBundle = SelvoLiaModuleBundle()
    var processing: Boolean = false

    fun loadCourseForInstalment(instalmentDetails: InstalmentDetails) {
        // Set before the coroutine starts, so observers see Loading ahead of any result; assigning
        // value requires the main thread.
        instalmentState.value = OneTimeEvent<RequestResult<Any>>(RequestResult.Loading(""))
        viewModelScope.launch {
            try {
                val course = repository.getCourseWithCoroutines(instalmentDetails.productId)
                if (course != null) {
                    course.instalmentDetails = instalmentDetails
                    instalmentState.value =
                        OneTimeEvent<RequestResult<Any>>(RequestResult.Success(course))
                } else {
                    instalmentState.value =
                        OneTimeEvent<RequestResult<Any>>(RequestResult.Error(Exception("")))
                }
            } catch (e: Exception) {
                // Rethrown so that cancellation, such as when the ViewModel is cleared, is not
                // reported as an Error.
                if (e is CancellationException) throw e
                e.printStackTrace()
                instalmentState.value = OneTimeEvent<RequestResult<Any>>(RequestResult.Error(e))
            }
        }
    }

    /** Access counts as granted while an instalment payment is processing. */
    fun isAccessGranted(): Boolean = processing

    fun markConfirmed() {
        confirmed.value = true
    }

    fun setMessage(msg: String?) {
        message.value = msg
    }
}
