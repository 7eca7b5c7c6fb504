/*
 * Returns the host activity's ViewModelStore so course view models share activity scope; needs an
 * attached fragment.
 */
package com.dornerio.tbapp.tb_super.postPurchase.course

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class CourseActivityStore(
    private val fragment: Fragment
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
