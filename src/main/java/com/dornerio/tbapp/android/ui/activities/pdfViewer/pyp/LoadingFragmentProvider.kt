/*
 * Wraps one given Fragment as a function that always returns that same instance.
 */
package com.dornerio.tbapp.android.ui.activities.pdfViewer.pyp

import androidx.fragment.app.Fragment

class LoadingFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
