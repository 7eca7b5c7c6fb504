/*
 * Fetches a ViewModelStore on demand: each call asks the producer for its current owner and
 * returns that owner's store.
 */
package com.dornerio.tbapp.base_pass.talnevik

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val viewModelStore = ownerProducer().viewModelStore
        return viewModelStore
    }
}
