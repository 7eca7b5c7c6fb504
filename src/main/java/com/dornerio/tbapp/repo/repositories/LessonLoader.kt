/*
 * Fetches lesson details for one module of a daily-schedule class through the repo's timetable
 * helper, packaged as a suspend function object taking a CoroutineScope.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.course.lesson.LessonResponse
import com.dornerio.tbapp.models.testbookSelect.dailySchedule.DailyScheduleClass
import kotlinx.coroutines.CoroutineScope

class LessonLoader(
    val repo: StudyPlanSelectRepo,
    val courseId : String,
    val moduleEntity: DailyScheduleClass.ModuleEntity
) : suspend (CoroutineScope) -> LessonResponse {

    override suspend fun invoke(scope: CoroutineScope): LessonResponse {
        // The module's _id must be non-null when invoke runs, or !! throws a NullPointerException;
        // the projection is read from the repo on each call, and the remaining arguments are
        // fixed.
        return repo.timetableHelper.getLessonDetails(
            courseId,
            moduleEntity._id!!,
            repo.getEntityDetailsProjection(),
            null,
            false,
            false,
            false
        )
    }

}
