/*
 * Loads one calendar day's class schedule by turning the stored date into start-of-day and
 * end-of-day bounds, formatting both through the select repository, and passing them to the
 * students repository's daily-schedule query.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.testbookSelect.dailySchedule.DailyScheduleClassResponse
import com.dornerio.tbapp.models.testbookSelect.dailySchedule.DailyScheduleDate
import kotlinx.coroutines.CoroutineScope

internal class DailyScheduleClassesCoroutine(
    private val repo: TestBookSelectRepo,
    private val date: DailyScheduleDate
) : suspend (CoroutineScope) -> DailyScheduleClassResponse {
    override suspend fun invoke(scope: CoroutineScope): DailyScheduleClassResponse {
        val startDate = repo.formatDate(DateUtils2.startOfDay(date.date))
        val endDate = repo.formatDate(DateUtils2.endOfDay(date.date))

        // Both bounds come from the same date, so the query covers exactly that one day; the
        // literal true and the skill-mode flag are positional, so check getDailySchedule's
        // parameter order before changing them.
        return repo.getStudentsRepo().getDailySchedule(
            startDate, endDate, true, repo.isSkillMode()
        )
    }
}
