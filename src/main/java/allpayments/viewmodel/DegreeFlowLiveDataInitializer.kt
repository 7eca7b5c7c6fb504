/*
 * Produces a new empty MutableLiveData for Event2-wrapped EmiEvent values on every call, with no
 * initial value set.
 */
package allpayments.viewmodel

import androidx.lifecycle.MutableLiveData
import app.ui3.Event2

internal object DegreeFlowLiveDataInitializer : Function0<MutableLiveData<Event2<AllPaymentsViewModel.EmiEvent>>> {
	override fun invoke(): MutableLiveData<Event2<AllPaymentsViewModel.EmiEvent>> = MutableLiveData<Event2<AllPaymentsViewModel.EmiEvent>>()
}
