/*
 * Hands createViewModelLazy the ViewModelStore of the fragment's activity; invoking it before the
 * fragment is attached throws.
 */
package com.dornerio.tbapp.tb_super.postPurchase.testseries.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
