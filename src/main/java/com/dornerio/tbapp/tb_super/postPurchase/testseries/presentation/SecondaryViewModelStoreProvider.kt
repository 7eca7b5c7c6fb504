/*
 * Returns the same activity-level ViewModelStore as ActivityViewModelStoreProvider;
 * requireActivity throws if called while the fragment is detached.
 */
package com.dornerio.tbapp.tb_super.postPurchase.testseries.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class SecondaryViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
