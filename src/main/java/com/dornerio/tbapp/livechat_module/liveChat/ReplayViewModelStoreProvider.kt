/*
 * Casts the producer's result to ViewModelStoreOwner and returns its store; any other type throws
 * ClassCastException.
 */
package com.dornerio.tbapp.livechat_module.liveChat

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ReplayViewModelStoreProvider(private val ownerProducer: () -> Any) :
    () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
