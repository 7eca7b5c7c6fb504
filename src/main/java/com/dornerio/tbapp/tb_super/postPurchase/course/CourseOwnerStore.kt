/*
 * Resolves a ViewModelStore lazily, calling the owner lambda on every invoke so the owner can be
 * supplied late.
 */
package com.dornerio.tbapp.tb_super.postPurchase.course

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class CourseOwnerStore(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
