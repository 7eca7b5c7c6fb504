/*
 * A no-argument function that returns the Fragment it was built with on every call.
 */
package com.dornerio.tbapp.android.selvoLia.studyPlan.timetable

import androidx.fragment.app.Fragment

class FragmentSupplier(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke() = fragment
}
