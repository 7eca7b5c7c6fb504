/*
 * Wraps a fragment as a no-argument function that returns that same fragment.
 */
package com.dornerio.tbapp.android.ui.activities.quizzes

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke() = fragment
}
