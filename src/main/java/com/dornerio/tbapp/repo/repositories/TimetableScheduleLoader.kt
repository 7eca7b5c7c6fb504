/*
 * Requests the daily schedule of one course over a start-to-end date range directly from the
 * repo's API service, packaged as a suspend function object like the other loaders in this
 * package.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.testbookSelect.dailySchedule.DailyScheduleClassResponse
import kotlinx.coroutines.CoroutineScope

class TimetableScheduleLoader(
    val repo: StudyPlanSelectRepo,
    val courseId : String,
    val startDate : String,
    val endDate : String
) : suspend (CoroutineScope) -> DailyScheduleClassResponse {

    override suspend fun invoke(scope: CoroutineScope) : DailyScheduleClassResponse {
        // The dates are passed on unparsed as the strings given to the constructor, and the
        // timetable projection is read from the repo each time invoke runs.
        return repo.apiService.getDailySchedule(
            courseId,
            startDate,
            endDate,
            true,
            repo.getTimetableProjection()
        )
    }

}
