/*
 * Fetches the daily-schedule classes of one course for a given date through the repo's module
 * mapper, packaged as a suspend function object.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.testbookSelect.dailySchedule.DailyScheduleClassResponse
import kotlinx.coroutines.CoroutineScope

class DailyScheduleLoader(
    val repo: StudyPlanSelectRepo,
    val courseId : String,
    val date : String
) : suspend (CoroutineScope) -> DailyScheduleClassResponse {

    override suspend fun invoke(scope: CoroutineScope) : DailyScheduleClassResponse {
        // Both the constructor date and the repo's clicked date are passed; the clicked date is
        // read when invoke runs, so the two may differ.
        return repo.moduleMapper.getDailyScheduleByDate(
            courseId,
            date,
            repo.getClickedDate(),
            true
        )
    }

}
