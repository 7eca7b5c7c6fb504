/*
 * Each invocation creates a separate MutableLiveData for RequestResult values, empty until one is
 * set.
 */
package allpayments.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dornerio.tbapp.network.RequestResult

internal object WalletResultLiveDataInitializer : Function0<MutableLiveData<RequestResult<Any>>> {
	override fun invoke(): MutableLiveData<RequestResult<Any>> = MutableLiveData<RequestResult<Any>>()
}
