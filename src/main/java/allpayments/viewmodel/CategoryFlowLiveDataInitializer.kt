/*
 * Each invocation creates a separate, valueless MutableLiveData carrying Event2-wrapped AuthState
 * values, usable wherever a Function0 initializer fits.
 */
package allpayments.viewmodel

import androidx.lifecycle.MutableLiveData
import app.ui3.Event2

internal object CategoryFlowLiveDataInitializer : Function0<MutableLiveData<Event2<AllPaymentsViewModel.AuthState>>> {
	override fun invoke(): MutableLiveData<Event2<AllPaymentsViewModel.AuthState>> = MutableLiveData<Event2<AllPaymentsViewModel.AuthState>>()
}
