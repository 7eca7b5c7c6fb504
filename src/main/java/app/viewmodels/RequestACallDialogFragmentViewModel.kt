/*
 * Validates a mobile number for a call request, falls back to a number saved in the repository,
 * and then posts the request. savedNumber is read once when the view model is created, and
 * clearSavedNumber or trimCountryCode may change it before validateMobileNumber uses it. Each
 * outcome goes to its own LiveData rather than to a return value.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.TestBookSelectRepo
import kotlinx.coroutines.launch

class RequestACallDialogFragmentViewModel(val testBookSelectRepo: TestBookSelectRepo): ViewModel() {

    val result = MutableLiveData<RequestResult<Any>>()
    val validNumber = MutableLiveData<String>()
    val mobileError = MutableLiveData<String>()
    val trimmedNumber = MutableLiveData<String>()
    val numberError = MutableLiveData<String>()
    private var savedNumber = testBookSelectRepo.getSavedMobileNumber()
    private var lastCourseId: String = ""

    fun clearSavedNumber() {
        savedNumber = ""
    }

    fun trimCountryCode() {
        // Only a 12-character saved number is trimmed, by dropping its first two characters; this
        // leaves the 10 that validateMobileNumber accepts, and the trimmed value also replaces
        // savedNumber.
        when (savedNumber.length) {
            12 -> {
                trimmedNumber.value = savedNumber.substring(2).also { savedNumber = it }
            }
            else -> {
                numberError.value = "Invalid Number"
            }
        }
    }

    fun validateMobileNumber(mobileNumber: String) {
        // Empty input falls back to savedNumber, which must have exactly 10 characters, either as
        // stored or after trimCountryCode.
        if (mobileNumber.isEmpty()) {
            if (savedNumber.length == 10) {
                validNumber.value = savedNumber
            } else {
                mobileError.value = "Invalid Mobile Number"
            }
        } else if (mobileNumber.length == 10) {
            validNumber.value = mobileNumber
        } else {
            mobileError.value = "Invalid Mobile Number"
        }
    }

    fun postMobileNumber(mobileNumber: String, courseId: String) {
        viewModelScope.launch {
            try {
                result.value = RequestResult.Loading("")

                // A courseId of a single space selects the callback-only request; any other value,
                // including an empty one, goes through postCallRequest.
                val responseWithMessageOnly =
                    if (courseId != " ") testBookSelectRepo.postCallRequest(mobileNumber, courseId, "") else testBookSelectRepo.requestCallBackOnly(
                        mobileNumber
                    )

                result.value = RequestResult.Success(responseWithMessageOnly)
            } catch (exception: Exception) {
                exception.printStackTrace()
                result.value = RequestResult.Error(exception)
            }
        }
    }
}
