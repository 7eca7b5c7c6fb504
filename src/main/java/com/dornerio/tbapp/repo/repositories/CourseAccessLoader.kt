/*
 * Wraps a course-access lookup for one daily-schedule class as a suspend function object, so it
 * can be run the same way as the other loaders that take a CoroutineScope.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.course.access.CourseAccessResponse
import com.dornerio.tbapp.models.testbookSelect.dailySchedule.DailyScheduleClass
import kotlinx.coroutines.CoroutineScope

class CourseAccessLoader(
    val repo: StudyPlanSelectRepo,
    val dailyScheduleClass: DailyScheduleClass
) : suspend (CoroutineScope) -> CourseAccessResponse {

    // Waits synchronously for the access result; this block never suspends.
    override suspend fun invoke(scope: CoroutineScope): CourseAccessResponse {
        // The lookup is keyed only by the class id, and an error emitted by the source comes out
        // of blockingGet as a thrown exception rather than a returned value.
        return repo.classMapper.getCourseAccess(
            dailyScheduleClass.id
        ).blockingGet()
    }

}
