/*
 * Adapts the repository service's class-attendance call for one course into a suspending function
 * of a CoroutineScope. The scope is never read, and the response is returned as is.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.selvoLia.selectDashboard.ClassAttendance
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches attendance data.
 */
internal class AttendanceDataFetcher(
    private val repo: SelvoLiaSelectDashboardRepo,
    private val courseId: String
) : suspend (CoroutineScope) -> ClassAttendance {
    override suspend fun invoke(scope: CoroutineScope): ClassAttendance {
        return repo.service.getMyClassAttendance(courseId)
    }
}
