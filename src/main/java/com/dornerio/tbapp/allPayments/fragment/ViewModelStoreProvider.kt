/*
 * Returns the view model store of whichever owner the producer yields, calling the producer again
 * on every invoke.
 */
package com.dornerio.tbapp.allPayments.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore =
        ownerProducer().viewModelStore

}
