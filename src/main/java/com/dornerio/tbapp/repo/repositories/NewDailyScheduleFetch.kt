/*
 * Asks the daily schedule repository to add lesson sub-modules to one daily schedule class under
 * the given name, returning the schedule it gets back.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.testbookSelect.dailySchedule.DailyScheduleClass
import kotlinx.coroutines.CoroutineScope

internal class NewDailyScheduleFetch(
    private val repo: TestBookSelectRepo,
    private val dailyScheduleClass: DailyScheduleClass,
    private val name: String,
) : suspend (CoroutineScope) -> DailyScheduleClass {
    override suspend fun invoke(scope: CoroutineScope): DailyScheduleClass {
        return repo.getDailyScheduleRepo().addLessonSubModules(
            schedule = dailyScheduleClass,
            name = name,
            batchId = dailyScheduleClass.id
        )
    }
}
