/*
 * Holds a lead form's mobile number, checks or trims it on request, and sends it with postLead,
 * with each outcome posted to its own LiveData for observers.
 */
package lead2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.models.testbookSelect.lead.SkillLeadBundle
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.TestBookSelectRepo
import kotlinx.coroutines.launch

class LeadGenerationViewModel(val testBookSelectRepo: TestBookSelectRepo) : ViewModel() {
    val result = MutableLiveData<RequestResult<Any>>()
    val validMobile = MutableLiveData<String>()
    val mobileError = MutableLiveData<String>()
    val truncatedNumber = MutableLiveData<String>()
    val numberError = MutableLiveData<String>()

    /**
     * Read once at construction; clearNumber and truncateNumber reassign only this field.
     */
    private var number = testBookSelectRepo.getSavedMobileNumber()
    private var placeholder: String = ""

    fun clearNumber() {
        number = ""
    }

    fun truncateNumber() {
        // Only a 12-character value is cut by dropping its first two characters, so "001234567890"
        // becomes "1234567890"; any other length posts an error.
        number.takeIf { it.length == 12 }?.let {
            number = number.substring(2)
            truncatedNumber.value = number
        } ?: run {
            numberError.value = "Invalid Number"
        }
    }

    fun validateMobile(validateMobileNumber: String) {
        // An empty argument falls back to the stored number; only length is checked, never whether
        // the characters are digits.
        if (validateMobileNumber.isEmpty()) {
            if (number.length == 10) {
                validMobile.value = number
            } else {
                mobileError.value = "Invalid Mobile Number"
            }
        } else if (validateMobileNumber.length == 10) {
            validMobile.value = validateMobileNumber
        } else {
            mobileError.value = "Invalid Mobile Number"
        }
    }

    fun postLead(mobileNumber: String) {
        viewModelScope.launch {
            try {
                // Loading is posted before the request, and any exception while building or
                // sending the lead ends in Error.
                result.value = RequestResult.Loading("")
                val data = SkillLeadBundle(
                    mobileNumber
                )
                testBookSelectRepo.postSkillLead(data)
                result.value = RequestResult.Success(Unit)
            } catch (fe: Exception) {
                fe.printStackTrace()
                result.value = RequestResult.Error(fe)
            }
        }
    }
}
