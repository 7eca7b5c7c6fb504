/*
 * Returns a distinct empty MutableLiveData of Event2-wrapped RequestResult values on every
 * invocation, with no initial value.
 */
package allpayments.viewmodel

import androidx.lifecycle.MutableLiveData
import app.ui3.Event2
import com.dornerio.tbapp.network.RequestResult

internal object RequestResultFlowLiveDataInitializer : Function0<MutableLiveData<Event2<RequestResult<Any>>>> {
	override fun invoke(): MutableLiveData<Event2<RequestResult<Any>>> = MutableLiveData<Event2<RequestResult<Any>>>()
}
