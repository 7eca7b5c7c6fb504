/*
 * Hands back the same Fragment it was built with every time it is called, so it can be passed
 * wherever a function producing a Fragment is expected.
 */
package com.dornerio.tbapp.android.liveCourses.liveCoursesModules.notes

import androidx.fragment.app.Fragment

class SymeVanFragmentSupplier(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
