/*
 * Resolves a ViewModelStore lazily: each call runs the owner producer and returns that owner's
 * current store.
 */
package com.dornerio.tbapp.android.selvoLia.studyPlan.timetable

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreSupplier(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {

    override fun invoke() = ownerProducer().viewModelStore
}
