/*
 * Supplies a separate, valueless MutableLiveData of PaymentMedium on each invocation, independent
 * of the other PaymentMedium initializer.
 */
package allpayments.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dornerio.tbapp.models.payment.PaymentMedium

internal object PaymentMediumSelectionLiveDataInitializer : Function0<MutableLiveData<PaymentMedium>> {
	override fun invoke(): MutableLiveData<PaymentMedium> = MutableLiveData<PaymentMedium>()
}
