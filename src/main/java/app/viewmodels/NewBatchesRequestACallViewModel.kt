/*
 * Sends a new-batch call request for a course and a mobile number, and reports either the cast
 * response or the caught exception through result; no Loading state is emitted.
 */
package app.viewmodels

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.models.testbookSelect.reqCall.response.CommonResponseWithMessageOnly
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.TestBookSelectRepo
import kotlinx.coroutines.launch

class NewBatchesRequestACallViewModel(private val resources: Resources) : ViewModel() {

    val result = MutableLiveData<RequestResult<Any>>()
    /**
     * Builds its own TestBookSelectRepo from the resources passed to the view model.
     */
    val repo = TestBookSelectRepo(resources)
    fun postMobileNumber(courseId: String, mobileNumber: String) {
        viewModelScope.launch {
            try {
                // The request type is fixed to "newBatchRequest"; a response of any other type
                // fails the cast and becomes an Error.
                val responseWithMessageOnly = repo.postCallRequest(mobileNumber, courseId, "newBatchRequest") as CommonResponseWithMessageOnly
                result.value = RequestResult.Success(responseWithMessageOnly)
            } catch (exception: Exception) {
                exception.printStackTrace()
                result.value = RequestResult.Error(exception)
            }
        }
    }
}
