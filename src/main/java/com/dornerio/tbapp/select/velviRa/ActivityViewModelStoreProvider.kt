/*
 * Supplies the host activity's ViewModelStore, so fragments share activity-scoped view models.
 */
package com.dornerio.tbapp.select.velviRa

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Throws when called before the fragment is attached.
        return this.fragment.requireActivity().viewModelStore
    }
}
