package com.dornerio.tbapp.select.selectCourseCurriculum.views.fragments

import androidx.fragment.app.Fragment

// Hands back the fragment that owns the view model.
class FragmentProvider(private val fragment: Fragment) : () -> Fragment {

    /**
     * Always returns the fragment it was built with.
     */
    override fun invoke(): Fragment {
        return fragment
    }
}
