/*
 * Wraps a daily class schedule request as a suspend function value, built exactly like
 * OngoingTodayRenleRelFetch's request.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.testbookSelect.dailySchedule.DailyScheduleClassResponse
import kotlinx.coroutines.CoroutineScope

internal class UpcomingTodayRenleRelFetch(
    private val repo: SelvoLiaSelectDashboardRepo,
    private val id: String
) : suspend (CoroutineScope) -> DailyScheduleClassResponse {

    override suspend fun invoke(scope: CoroutineScope): DailyScheduleClassResponse {
        // The date window comes from the repo's getStartDate and getEndDate at call time, and the
        // projection comes from dailyScheduleProjection.
        return repo.castPriceApi
            .getDailyClassSchedule(classId = id, modulesFrom = repo.getStartDate(), modulesTo = repo.getEndDate(), supportsLesson = true,
                projection = repo.dailyScheduleProjection)
    }
}
