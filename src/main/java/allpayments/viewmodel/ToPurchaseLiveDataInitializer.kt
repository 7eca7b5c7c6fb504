/*
 * Creates a fresh MutableLiveData for ToPurchaseModel on each call, with no value set yet.
 */
package allpayments.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dornerio.tbapp.models.payment.ToPurchaseModel

internal object ToPurchaseLiveDataInitializer : Function0<MutableLiveData<ToPurchaseModel>> {
	override fun invoke(): MutableLiveData<ToPurchaseModel> = MutableLiveData<ToPurchaseModel>()
}
