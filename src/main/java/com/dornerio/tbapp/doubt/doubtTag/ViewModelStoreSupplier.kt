/*
 * Returns the view model store of whatever owner ownerProducer yields at call time, so the owner
 * is resolved lazily.
 */
package com.dornerio.tbapp.doubt.doubtTag

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreSupplier(private val ownerProducer: () -> ViewModelStoreOwner):() -> ViewModelStore{
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
