/*
 * Returns the ViewModelStore of the owner that ownerProducer yields, calling the producer again on
 * each invocation.
 */
package com.dornerio.tbapp.select.assignmentModule

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
