/*
 * Supplies the hosting activity's ViewModelStore as a function, so view models get activity scope.
 */
package com.dornerio.tbapp.tb_super.postPurchase.practice

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // requireActivity throws if the fragment is detached, so invoke only while attached.
        return fragment.requireActivity().viewModelStore
    }
}
