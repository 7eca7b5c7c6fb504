/*
 * Looks up the owner each time it is called and returns that owner's ViewModelStore.
 */
package com.dornerio.tbapp.tb_super.landingScreenV2

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
