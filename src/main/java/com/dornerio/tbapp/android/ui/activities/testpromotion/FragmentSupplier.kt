/*
 * Zero-argument function that returns, unchanged, the Fragment it was built with on every invoke.
 */
package com.dornerio.tbapp.android.ui.activities.testpromotion

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentSupplier(private val fragment: Fragment) : Lambda<Fragment>(0), Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
