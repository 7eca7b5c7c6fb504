/*
 * Calls the owner producer on each invoke and returns that owner's ViewModelStore, so the owner is
 * resolved late.
 */
package com.dornerio.tbapp.select.testbookSelect.views.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class TestBookSelectFragmentStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) : Function0<ViewModelStore> {
    public override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
