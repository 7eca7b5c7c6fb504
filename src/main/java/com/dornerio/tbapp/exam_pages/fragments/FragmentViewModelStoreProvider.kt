/*
 * Supplies a ViewModelStore lazily: each call invokes the producer and returns that owner's
 * current store.
 */
package com.dornerio.tbapp.exam_pages.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class FragmentViewModelStoreProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer.invoke().viewModelStore
}
