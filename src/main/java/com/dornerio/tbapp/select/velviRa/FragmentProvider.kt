/*
 * Wraps a fragment as a function that always returns it.
 */
package com.dornerio.tbapp.select.velviRa

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return this.fragment
    }
}
