/*
 * Returns the ViewModelStore of the object ownerProducer yields when invoked; a producer that does
 * not return a ViewModelStoreOwner causes a ClassCastException.
 */
package com.dornerio.tbapp.android.courseResource.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreGetter(private val ownerProducer: () -> Any) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
