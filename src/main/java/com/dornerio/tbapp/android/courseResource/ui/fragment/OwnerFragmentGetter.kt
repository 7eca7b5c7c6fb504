/*
 * Zero-argument function that returns the fragment it was constructed with.
 */
package com.dornerio.tbapp.android.courseResource.ui.fragment

import androidx.fragment.app.Fragment

class OwnerFragmentGetter(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment  = fragment
}
