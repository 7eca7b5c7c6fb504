/*
 * Gets the ViewModelStore from a deferred owner producer, calling the producer again on every
 * invocation.
 */
package com.dornerio.tbapp.select.velviRa

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class EnrollViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return this.ownerProducer.invoke().viewModelStore
    }
}
