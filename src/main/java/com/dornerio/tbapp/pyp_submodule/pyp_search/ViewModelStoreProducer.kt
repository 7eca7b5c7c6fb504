/*
 * Returns the view model store of whatever the owner producer yields; that object must be a
 * ViewModelStoreOwner or the cast throws.
 */
package com.dornerio.tbapp.pyp_submodule.pyp_search

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerProducer: () -> Any) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        val viewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
        return viewModelStore
    }
}
