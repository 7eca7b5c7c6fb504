/*
 * Supplies a new, empty MutableLiveData of any value type each time it is invoked.
 */
package allpayments.viewmodel

import androidx.lifecycle.MutableLiveData

internal object AnyLiveDataInitializer : Function0<MutableLiveData<Any>> {
	override fun invoke(): MutableLiveData<Any> = MutableLiveData<Any>()
}
