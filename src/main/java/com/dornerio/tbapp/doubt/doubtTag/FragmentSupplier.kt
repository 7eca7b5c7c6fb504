/*
 * Wraps one fixed fragment as a function that returns it on every call.
 */
package com.dornerio.tbapp.doubt.doubtTag

import androidx.fragment.app.Fragment

class FragmentSupplier(private val fragment: Fragment):() -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
