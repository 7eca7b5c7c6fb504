/*
 * Loads a pass by id from the products repository and publishes the progress through passResult as
 * Loading, then Success or Error. The work runs in viewModelScope, so it is cancelled when the
 * ViewModel is cleared. The getters hand out the mutable LiveData objects themselves.
 */
package deeplink.payment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.ProductsRepo
import com.dornerio.tbapp.repo.repositories.TBPassBottomSheetRepository
import kotlinx.coroutines.launch

class DeeplinkPaymentViewModel(
    private val tbPassBottomSheetRepository: TBPassBottomSheetRepository,
    productsRepo: ProductsRepo
) : ViewModel() {

    private val productsRepository = productsRepo
    private val initialResult = MutableLiveData<RequestResult<Any>>()
    private val passResult = MutableLiveData<RequestResult<Any>>()
    /**
     * Each call emits Loading first. A thrown exception is caught and becomes Error, so observers
     * always see a terminal state unless the scope is cancelled.
     */
    fun getPass(passId: String) {
        viewModelScope.launch {
            try {
                passResult.value = RequestResult.Loading("Loading")
                val passResponse = productsRepository.getPass(passId)
                // The cast widens the typed success so it fits the LiveData of RequestResult<Any>.
                @Suppress("UNCHECKED_CAST")
                passResult.value = RequestResult.Success(passResponse) as RequestResult<Any>
            } catch (e: Exception) {
                passResult.value = RequestResult.Error(e)

            }
        }
    }

    fun getPassResult(): MutableLiveData<RequestResult<Any>> = passResult
    fun getInitialResult(): MutableLiveData<RequestResult<Any>> = initialResult
    fun getProductsRepo(): ProductsRepo = productsRepository


}
