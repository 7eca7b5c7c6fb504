/*
 * A function that always returns the fragment instance it was constructed with.
 */
package com.dornerio.tbapp.base_tb_super.goalsubscription

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
