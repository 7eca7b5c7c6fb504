/*
 * Fetches the ViewModelStore of whatever owner the producer returns, asking the producer again on
 * each call.
 */
package com.dornerio.tbapp.select.velviRa

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider (private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return this.ownerProducer.invoke().viewModelStore
    }
}
