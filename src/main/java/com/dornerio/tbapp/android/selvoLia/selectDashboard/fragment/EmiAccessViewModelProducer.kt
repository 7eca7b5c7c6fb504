package com.dornerio.tbapp.android.selvoLia.selectDashboard.fragment

/**
 * Supplies a function that builds an EmiAccessViewModel from the fragment's resources whenever it
 * is invoked.
 */
class EmiAccessViewModelProducer(
    private val fragment: SelvoLiaSelectDashboardFragment
) : () -> viewmodels.EmiAccessViewModel {
    override fun invoke(): viewmodels.EmiAccessViewModel {
         val resources = fragment.resources; return viewmodels.EmiAccessViewModel( resources )
    }
}
