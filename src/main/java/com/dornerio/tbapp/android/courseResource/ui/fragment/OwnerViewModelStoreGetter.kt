/*
 * Supplies the ViewModelStore of whatever ownerProducer returns, and throws ClassCastException if
 * that object is not a ViewModelStoreOwner.
 */
package com.dornerio.tbapp.android.courseResource.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreGetter(private val ownerProducer: () -> Any) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
