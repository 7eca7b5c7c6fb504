/*
 * Fetches progress for one daily schedule class by its id, through a ClassProgressRepo built on
 * each call.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.misc.SelvoLiaScheduleProgressResponse
import com.dornerio.tbapp.models.testbookSelect.dailySchedule.DailyScheduleClass
import kotlinx.coroutines.CoroutineScope

internal class PurchasedScheduleProgressFetch(
    private val repo: TestBookSelectRepo,
    private val dailyScheduleClass: DailyScheduleClass,
) : suspend (CoroutineScope) -> SelvoLiaScheduleProgressResponse {
    override suspend fun invoke(scope: CoroutineScope): SelvoLiaScheduleProgressResponse {
        // blockingGet makes the call wait on the current thread until the single emits its value
        // or throws its error.
        return ClassProgressRepo().fetchScheduleResponseSingle(dailyScheduleClass.id).blockingGet()
    }
}
