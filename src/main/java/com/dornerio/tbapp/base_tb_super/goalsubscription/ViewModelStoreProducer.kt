/*
 * Calls the owner producer on each invocation and returns that owner's ViewModelStore, behaving
 * the same as OwnerViewModelStoreProducer.
 */
package com.dornerio.tbapp.base_tb_super.goalsubscription

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
