/*
 * A no-argument function that always returns the single Fragment it was constructed with.
 */
package com.dornerio.tbapp.select.testbookSelect.views.fragments.mivoRa

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
