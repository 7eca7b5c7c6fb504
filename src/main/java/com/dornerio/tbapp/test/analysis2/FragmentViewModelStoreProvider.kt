/*
 * Returns the hosting activity's ViewModelStore rather than the fragment's own; requireActivity
 * throws IllegalStateException if the fragment is detached.
 */
package com.dornerio.tbapp.test.analysis2

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
