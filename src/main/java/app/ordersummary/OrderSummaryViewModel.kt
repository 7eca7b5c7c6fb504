/*
 * Loads one order's details and publishes progress through result: Loading first, then Success
 * with the repository's return value, or Error with the caught exception. Each getOrderDetail call
 * starts its own coroutine in viewModelScope. With two calls in flight, the one that finishes
 * later sets the final value.
 */
package app.ordersummary

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.OrderSummaryRepo
import kotlinx.coroutines.launch

class OrderSummaryViewModel(private val resources: Resources) : ViewModel() {

    var result = MutableLiveData<RequestResult<Any>>()
        private set
    private val repository = OrderSummaryRepo(resources)

    fun getOrderDetail(transactionId : String) {

        viewModelScope.launch {
            try {
                result.value = RequestResult.Loading("Getting Details")

                val couponList = repository.getOrderDetail(transactionId)

                result.value = RequestResult.Success(couponList)
            } catch (e: Exception) {
                e.printStackTrace()
                result.value = RequestResult.Error(e)
            }
        }
    }

}
