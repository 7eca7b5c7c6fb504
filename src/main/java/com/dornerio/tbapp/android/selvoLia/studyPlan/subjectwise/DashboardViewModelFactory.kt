package com.dornerio.tbapp.android.selvoLia.studyPlan.subjectwise

import com.dornerio.tbapp.android.selvoLia.dashboard.SelvoLiaDashboardViewModel
import com.dornerio.tbapp.repo.repositories.SelvoLiaDashboardRepo

internal class DashboardViewModelFactory(private val fragment: SubjectWiseFragment) :
    Function0<SelvoLiaDashboardViewModel> {
    /**
     * Builds a new view model and repo on each call, both reading the fragment's current resources
     * and isDalteVia.
     */
    override fun invoke(): SelvoLiaDashboardViewModel =
        SelvoLiaDashboardViewModel(
            fragment.resources,
            SelvoLiaDashboardRepo(fragment.resources, isDalteVia = fragment.isDalteVia)
        )
}
