/*
 * Wraps an existing fragment as a producer that returns that same instance.
 */
package com.dornerio.tbapp.base_course.courseDemo

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment : Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
