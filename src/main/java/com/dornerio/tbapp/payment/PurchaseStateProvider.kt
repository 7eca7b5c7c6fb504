/*
 * Singleton function object that returns a fresh, empty MutableLiveData of Event2-wrapped
 * ToPurchaseModel each time it is invoked.
 */
package com.dornerio.tbapp.payment

import androidx.lifecycle.MutableLiveData
import com.dornerio.tbapp.models.payment.ToPurchaseModel
import app.ui3.Event2

internal object PurchaseStateProvider : () -> MutableLiveData<Event2<ToPurchaseModel>> {
    override fun invoke(): MutableLiveData<Event2<ToPurchaseModel>> = MutableLiveData()
}
