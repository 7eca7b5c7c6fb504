/*
 * Holds coupon screen state in LiveData: the coupon list request (Loading, then Success or Error),
 * the best coupon, and the code the user picked. All work runs in viewModelScope, so it is
 * cancelled when the view model is cleared.
 */
package draveto

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.models.dynamicCoupons.Coupon
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.DraveToRepository
import kotlinx.coroutines.launch

class DraveToViewModel(
    val dcRepo: DraveToRepository,
    val bestCouponUseCase: GetBestCouponUseCase?=null,
    ): ViewModel() {

    val resultLiveData = MutableLiveData<RequestResult<Any?>?>()
    val selectedCode = MutableLiveData<String>()
    val bestCouponLiveData = MutableLiveData<Coupon?>()

    fun getBestCouponUseCase(goalId: String){
        viewModelScope.launch {
            // With no use case supplied, the result is null and observers receive null.
            val result = bestCouponUseCase?.invoke(goalId)
            bestCouponLiveData.value = result
        }
    }

    fun getCoupons(
        prodIds: String,
        fetchWebsiteCoupons: Boolean,
        goalId: String,
    ) {
        viewModelScope.launch {
            try {
                // Loading is set before the fetch, so observers of this call see it before Success
                // or Error.
                resultLiveData.value = RequestResult.Loading("Fetching coupons...")
                val res = dcRepo.fetchCoupons(prodIds, fetchWebsiteCoupons, goalId)
                resultLiveData.value = RequestResult.Success(res)
            } catch (exception: Exception) {
                resultLiveData.value = RequestResult.Error(exception)
            }

        }
    }

    fun setSelectedCode(code: String) {
        selectedCode.value = code
    }

}
