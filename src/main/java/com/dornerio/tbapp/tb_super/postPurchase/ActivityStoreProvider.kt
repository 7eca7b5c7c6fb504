/*
 * Returns the host activity's ViewModelStore, so fragments share view models; requireActivity
 * throws when the fragment is detached.
 */
package com.dornerio.tbapp.tb_super.postPurchase

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
