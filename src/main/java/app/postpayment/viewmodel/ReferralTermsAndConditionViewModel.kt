/*
 * Loads referral terms and conditions from the repository and exposes the outcome as a
 * RequestResult in LiveData: first Loading, then Success with the repository data or Error with
 * the caught exception.
 */
package app.postpayment.viewmodel

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.PostPaymentRepository
import kotlinx.coroutines.launch

class ReferralTermsAndConditionViewModel(private val resources: Resources) : ViewModel() {
    /**
     * Handed out through getTermsAndConditions. Its type is still MutableLiveData, so callers can
     * also set values on it.
     */
    private var termsAndConditions: MutableLiveData<RequestResult<Any?>> = MutableLiveData()
    val repository: PostPaymentRepository = PostPaymentRepository(resources)
    fun getTermsAndConditions(): MutableLiveData<RequestResult<Any?>> {
        return termsAndConditions
    }

    /**
     * Each call launches a new coroutine in viewModelScope that is cancelled when the ViewModel is
     * cleared. Repeated calls are not merged, so the last one to finish sets the final state.
     */
    fun fetchTermsAndCondition() {
        viewModelScope.launch {
            try {
                termsAndConditions.value = RequestResult.Loading("")
                val data = repository.getTermsAndConditions()
                termsAndConditions.value = RequestResult.Success(data)
            } catch (e: Exception) {
                e.printStackTrace()
                termsAndConditions.value = RequestResult.Error(e)
            }
        }
    }
}
