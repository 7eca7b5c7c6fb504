/*
 * Supplies a function that builds the dashboard view model when invoked, reading the fragment's
 * resources at that moment and passing them, along with a repo built from them, to the view model.
 */
package com.dornerio.tbapp.android.selvoLia.selectDashboard.fragment

import com.dornerio.tbapp.android.selvoLia.dashboard.SelvoLiaDashboardViewModel
import com.dornerio.tbapp.repo.repositories.SelvoLiaDashboardRepo

class DashboardViewModelProducer(
    private val fragment: SelvoLiaSelectDashboardFragment
) : () -> SelvoLiaDashboardViewModel {
    override fun invoke(): SelvoLiaDashboardViewModel {
         val resources = fragment.resources; val dashboardRepo = SelvoLiaDashboardRepo( fragment.resources );
                         return SelvoLiaDashboardViewModel( resources, dashboardRepo )
    }
}
