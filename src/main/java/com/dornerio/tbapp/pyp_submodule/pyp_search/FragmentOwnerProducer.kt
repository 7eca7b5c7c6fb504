/*
 * Wraps a fragment in a function that returns it on every call.
 */
package com.dornerio.tbapp.pyp_submodule.pyp_search

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
