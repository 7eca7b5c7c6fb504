package com.dornerio.tbapp.tb_super.ui.goalsubscription

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provides the ViewModelStore of the owner returned by ownerProducer.
 */
class ViewModelStoreProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    /**
     * The owner is fetched on every call rather than cached, so each lookup reads the store of
     * whatever owner the producer returns at that moment.
     */
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
