package com.dornerio.tbapp.android.selvoLia.selectDashboard.fragment

/**
 * Wraps a fragment in a no-argument function that returns that same fragment on every call.
 */
class FragmentOwnerProducer(
    private val fragment: androidx.fragment.app.Fragment
) : () -> androidx.fragment.app.Fragment {
    override fun invoke(): androidx.fragment.app.Fragment {
        return fragment
    }
}
