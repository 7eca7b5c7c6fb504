/*
 * Function0 that always returns the fragment given at construction.
 */
package com.dornerio.tbapp.android.courseResource.ui.fragment

import androidx.fragment.app.Fragment

class FragmentGetter(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
