/*
 * Lazily resolves a ViewModelStore by calling ownerProducer on every invocation and casting its
 * result to ViewModelStoreOwner; a non-owner throws ClassCastException.
 */
package com.dornerio.tbapp.base_tb_super.coupon

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider2(private val ownerProducer: () -> Any) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
