/*
 * Each invoke asks ownerProducer for an owner and returns its store, so the lookup happens lazily,
 * at call time.
 */
package com.dornerio.tbapp.tb_super.ui.course.courseLanding

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ParentViewModelStoreProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
