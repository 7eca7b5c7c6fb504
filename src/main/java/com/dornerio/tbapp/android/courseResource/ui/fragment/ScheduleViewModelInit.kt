/*
 * Factory function that creates a fresh SelvoLiaScheduleViewModel on each call from the fragment's
 * resources and a new SelvoLiaScheduleRepo. The resources are read at call time, not at
 * construction.
 */
package com.dornerio.tbapp.android.courseResource.ui.fragment

import com.dornerio.tbapp.android.selvoLia.schedule.SelvoLiaScheduleViewModel
import com.dornerio.tbapp.repo.repositories.SelvoLiaScheduleRepo

internal class ScheduleViewModelInit(private val fragment: CourseResourceCommonFragment) : Function0<SelvoLiaScheduleViewModel> {
    override fun invoke(): SelvoLiaScheduleViewModel {
        return SelvoLiaScheduleViewModel(fragment.resources, SelvoLiaScheduleRepo())
    }
}
