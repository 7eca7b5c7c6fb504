package com.dornerio.tbapp.android.selvoLia.studyPlan.timetable

import resources.ResourceProvider

internal class TimetableResourcesSupplier(private val fragment: SelvoLiaTimetableFragment) :
    () -> ResourceProvider {
    override fun invoke(): ResourceProvider {
        // Wraps the fragment's resources, so the fragment must be attached when this runs.
        return ResourceProvider(fragment.resources)
    }
}
