/*
 * Returns the Fragment passed at construction, unchanged, on every call.
 */
package com.dornerio.tbapp.pyp_submodule

import androidx.fragment.app.Fragment

class ParentFragmentProducer(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke() = fragment
}
