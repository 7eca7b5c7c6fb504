/*
 * Returns the wrapped fragment unchanged, acting as a fragment-producing function.
 */
package com.dornerio.tbapp.select.velviRa

import androidx.fragment.app.Fragment

class EnrollFragmentProvider (private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return this.fragment
    }
}
