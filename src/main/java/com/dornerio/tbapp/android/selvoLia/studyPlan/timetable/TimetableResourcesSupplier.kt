/*
 * A factory function that builds a new SelvoLiaTimetableViewModel on each call, reading the
 * fragment's resources at call time rather than at construction.
 */
package com.dornerio.tbapp.android.selvoLia.studyPlan.timetable

import app.timetable.SelvoLiaTimetableViewModel

internal class TimetableResourcesSupplier(private val fragment: SelvoLiaTimetableFragment) :
    () -> SelvoLiaTimetableViewModel {
    override fun invoke(): SelvoLiaTimetableViewModel {
        return SelvoLiaTimetableViewModel(fragment.resources)
    }
}
