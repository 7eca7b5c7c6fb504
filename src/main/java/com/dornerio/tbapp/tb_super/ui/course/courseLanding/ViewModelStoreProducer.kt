/*
 * Defers the ViewModelStore lookup: every invoke calls ownerProducer again and returns that
 * owner's store as it is at that moment.
 */
package com.dornerio.tbapp.tb_super.ui.course.courseLanding

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

// lambdas for ViewModel creation with delegates
class ViewModelStoreProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
