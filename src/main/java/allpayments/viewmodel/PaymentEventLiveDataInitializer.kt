/*
 * Returns a fresh MutableLiveData for PaymentEvent values, with no value set until something posts
 * one.
 */
package allpayments.viewmodel

import androidx.lifecycle.MutableLiveData

internal object PaymentEventLiveDataInitializer : Function0<MutableLiveData<AllPaymentsViewModel.PaymentEvent>> {
	override fun invoke(): MutableLiveData<AllPaymentsViewModel.PaymentEvent> = MutableLiveData<AllPaymentsViewModel.PaymentEvent>()
}
