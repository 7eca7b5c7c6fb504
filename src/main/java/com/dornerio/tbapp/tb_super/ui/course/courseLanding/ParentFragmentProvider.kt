/*
 * Returns the fragment given at construction, unchanged, on every invoke.
 */
package com.dornerio.tbapp.tb_super.ui.course.courseLanding

import androidx.fragment.app.Fragment

class ParentFragmentProvider(
    private val fragment: Fragment
): () -> Fragment {
    override fun invoke(): Fragment = fragment
}
