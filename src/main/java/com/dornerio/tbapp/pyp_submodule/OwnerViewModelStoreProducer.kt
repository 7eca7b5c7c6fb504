/*
 * Calls the owner provider on every invocation and returns that owner's ViewModelStore, so the
 * owner is resolved at call time.
 */
package com.dornerio.tbapp.pyp_submodule

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStore> {
    override fun invoke() = ownerProducer().viewModelStore
}
