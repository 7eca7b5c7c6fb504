/*
 * Each call yields a new MutableLiveData for PaymentMedium, starting with no value set.
 */
package allpayments.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dornerio.tbapp.models.payment.PaymentMedium

internal object PaymentMediumLiveDataInitializer : Function0<MutableLiveData<PaymentMedium>> {
	override fun invoke(): MutableLiveData<PaymentMedium> = MutableLiveData<PaymentMedium>()
}
