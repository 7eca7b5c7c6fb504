/*
 * A no-argument function that resolves the owner lazily on each call and returns that owner's
 * ViewModelStore.
 */
package com.dornerio.tbapp.select.testbookSelect.views.fragments.mivoRa

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
