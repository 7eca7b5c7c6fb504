/*
 * Backs a coupon screen: loadCoupons fetches available coupons into couponsResult, applyCoupon
 * verifies a code through DraveToRepository into applyCouponResult, and onClose sets dismissed.
 * Each request first publishes Loading, then Success with the response or Error with the caught
 * exception, inside viewModelScope so the work is cancelled when the ViewModel is cleared.
 * setProductIds should be called before applyCoupon to replace the bundle's item id.
 */
package app.coupon.dynamic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.models.bundles.DraveToBundle
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.DraveToRepository
import coupon.CouponCallback
import kotlinx.coroutines.launch

class DraveToViewModel(
    val repository: DraveToRepository,
    val draveToBundle: DraveToBundle
) : ViewModel(), CouponCallback {

    var couponsResult = MutableLiveData<RequestResult<Any>>()
        private set
    val applyCouponResult = MutableLiveData<RequestResult<Any>>()
    val dismissed = MutableLiveData<Boolean>()

    /** The ids of the subscriptions the coupon is applied to; empty means the bundle's item. */
    private var productIds: String = ""

    fun setProductIds(productIds: String) {
        this.productIds = productIds
    }

    override fun applyCoupon(
        code: String,
        appliedFromId: String,
        appliedFromFor: String,
        appliedFromType: String,
        appliedFromComponent: String
    ) {
        // postValue is used here, so applyCoupon may be called from any thread.
        applyCouponResult.postValue(RequestResult.Loading("loading"))
        viewModelScope.launch {


            try {

                // The item fields come from draveToBundle (the item id from the product ids the
                // screen set, when it set any); only the appliedFrom values vary per call.
                var response = repository.verifyCouponCode(
                    code,
                    draveToBundle._for,
                    draveToBundle.itemType,
                    productIds.ifEmpty { draveToBundle.itemId },
                    appliedFromId,
                    appliedFromType,
                    appliedFromFor,
                    appliedFromComponent
                )

                // Copies the code from the nested meta info onto the response's top-level
                // couponCode, so observers can read it in one place.
                response.couponCode = response.couponCodeDetails.couponMetaInfo.couponCode
                applyCouponResult.postValue(RequestResult.Success(response))
            } catch (e: Exception) {
                applyCouponResult.postValue(RequestResult.Error(e))
            }


        }
    }

    fun loadCoupons(prodIds: String, goalId: String = "") {
        viewModelScope.launch {
            try {
                // Sets value directly, which LiveData allows only on the main thread;
                // viewModelScope runs on the main dispatcher.
                couponsResult.value = RequestResult.Loading("Fetching coupons...")

                // goalId is sent as contentId, so when the caller omits it, an empty string is
                // passed.
                val response = repository.fetchCoupons(prodIds, contentId = goalId)
                couponsResult.value = RequestResult.Success(response)
            } catch (e: Exception) {
                couponsResult.value = RequestResult.Error(e)
            }
        }
    }

    /**
     * Observers of dismissed react to this; nothing resets it to false.
     */
    override fun onClose() {
        dismissed.value = true
    }
}
