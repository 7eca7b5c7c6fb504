/*
 * Wraps one fragment as a no-argument function that returns that same instance on every call.
 */
package com.dornerio.tbapp.tb_super.ui.course.courseLanding

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment
): () -> Fragment {
    override fun invoke(): Fragment = fragment
}
