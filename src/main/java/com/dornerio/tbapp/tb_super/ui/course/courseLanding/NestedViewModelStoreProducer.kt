/*
 * Each invoke calls ownerProducer again and returns that owner's store, so the owner is resolved
 * when called, not when constructed.
 */
package com.dornerio.tbapp.tb_super.ui.course.courseLanding

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class NestedViewModelStoreProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
