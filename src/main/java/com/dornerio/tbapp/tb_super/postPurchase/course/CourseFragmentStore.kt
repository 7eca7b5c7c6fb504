/*
 * Returns the host activity's ViewModelStore, not the fragment's own, so its view models outlive
 * the fragment.
 */
package com.dornerio.tbapp.tb_super.postPurchase.course

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class CourseFragmentStore(
    private val fragment: Fragment
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
