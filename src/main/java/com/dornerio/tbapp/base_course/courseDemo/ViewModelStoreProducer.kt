/*
 * Resolves a ViewModelStore lazily by calling the owner producer and casting its result; a
 * non-ViewModelStoreOwner throws ClassCastException.
 */
package com.dornerio.tbapp.base_course.courseDemo

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerProducer: () -> Any) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
