/*
 * Wraps a fixed Fragment as a function that always returns it.
 */
package com.dornerio.tbapp.android.ui.activities.cytaNo.fragments.analysis

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
