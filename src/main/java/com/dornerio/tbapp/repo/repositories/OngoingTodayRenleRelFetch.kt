/*
 * Wraps a daily class schedule request as a suspend function value for the class id fixed at
 * construction.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.testbookSelect.dailySchedule.DailyScheduleClassResponse
import kotlinx.coroutines.CoroutineScope

internal class OngoingTodayRenleRelFetch(
    private val repo: SelvoLiaSelectDashboardRepo,
    private val id: String
) : suspend (CoroutineScope) -> DailyScheduleClassResponse {

    override suspend fun invoke(scope: CoroutineScope): DailyScheduleClassResponse {
        // The start and end dates are read from the repo on each invocation, so every call asks
        // for the window current at that moment; supportsLesson is always true.
        return repo.castPriceApi
            .getDailyClassSchedule(classId = id, modulesFrom = repo.getStartDate(), modulesTo = repo.getEndDate(), supportsLesson = true,
                projection = repo.dailyScheduleProjection)
    }
}
