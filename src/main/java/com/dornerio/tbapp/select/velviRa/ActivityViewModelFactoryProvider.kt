/*
 * Supplies the host activity's default ViewModel factory when invoked.
 */
package com.dornerio.tbapp.select.velviRa

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Throws if the fragment is not yet attached to an activity.
        return this.fragment.requireActivity().defaultViewModelProviderFactory
    }
}
