/*
 * Builds a new EmiAccessViewModel from the fragment's resources on each call, which requires the
 * fragment to be attached.
 */
package com.dornerio.tbapp.select.testbookSelect.views.fragments

import viewmodels.EmiAccessViewModel

internal class TestBookSelectFragmentEmiAccessProducer(private val fragment: TestBookSelectFragment) : Function0<EmiAccessViewModel> {
    override fun invoke(): EmiAccessViewModel {
        val resources = fragment.resources
        return EmiAccessViewModel(resources)
    }
}
