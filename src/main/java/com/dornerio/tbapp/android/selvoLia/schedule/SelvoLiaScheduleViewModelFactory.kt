/*
 * Supplies the schedule screen's view model through the lifecycle factory hook, building it from
 * the given resources and a newly created SelvoLiaScheduleRepo.
 */
package com.dornerio.tbapp.android.selvoLia.schedule

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerio.tbapp.repo.repositories.SelvoLiaScheduleRepo

class SelvoLiaScheduleViewModelFactory(
    val resources: Resources
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not consulted, so every call returns a new SelvoLiaScheduleViewModel with
        // its own repo, cast unchecked to whatever T was asked for.
        return SelvoLiaScheduleViewModel(
            resources = resources,
            repo = SelvoLiaScheduleRepo()
        ) as T
    }
}
