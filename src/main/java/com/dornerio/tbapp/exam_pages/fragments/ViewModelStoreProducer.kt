/*
 * Calls the owner lambda anew on every invocation and returns that owner's ViewModelStore, so the
 * owner is resolved lazily.
 */
package com.dornerio.tbapp.exam_pages.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
