/*
 * Returns the fragment it was constructed with, as a lazily supplied owner.
 */
package com.dornerio.tbapp.select.testbookSelect.views.fragments

import androidx.fragment.app.Fragment

class TestBookSelectFragmentOwnerProducer(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke() = fragment
}
