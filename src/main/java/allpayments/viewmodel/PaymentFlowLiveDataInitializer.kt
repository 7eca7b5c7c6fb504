/*
 * Creates an empty MutableLiveData holding Event2-wrapped RequestResult values; every call returns
 * a distinct instance, so two holders never share observers.
 */
package allpayments.viewmodel

import androidx.lifecycle.MutableLiveData
import app.ui3.Event2
import com.dornerio.tbapp.network.RequestResult

internal object PaymentFlowLiveDataInitializer : Function0<MutableLiveData<Event2<RequestResult<Any>>>> {
	override fun invoke(): MutableLiveData<Event2<RequestResult<Any>>> = MutableLiveData<Event2<RequestResult<Any>>>()
}
