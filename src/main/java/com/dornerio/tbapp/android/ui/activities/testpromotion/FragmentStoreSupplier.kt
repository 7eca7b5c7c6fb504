/*
 * Zero-argument function that calls the owner producer anew on every invoke and returns that
 * owner's ViewModelStore, so nothing is looked up until called.
 */
package com.dornerio.tbapp.android.ui.activities.testpromotion

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class FragmentStoreSupplier(private val ownerProducer: () -> ViewModelStoreOwner) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
