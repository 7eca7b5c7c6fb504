package com.dornerio.tbapp.base_pass.combinedpass

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Function to get the ViewModelStore from the owner
 */
class ViewModelStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // Calls the producer on each invocation rather than caching the owner.
        return ownerProducer().viewModelStore
    }
}
