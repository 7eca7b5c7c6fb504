/*
 * Wraps one daily schedule class's course-access request as a suspend function of a coroutine
 * scope, returning the service's possibly null response.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.course.access.CourseAccessResponse
import com.dornerio.tbapp.models.testbookSelect.dailySchedule.DailyScheduleClass
import kotlinx.coroutines.CoroutineScope

internal class CourseAccessFetch(
    private val repo: TestBookSelectRepo,
    private val dailyScheduleClass: DailyScheduleClass,
) : suspend (CoroutineScope) -> CourseAccessResponse? {

    override suspend fun invoke(scope: CoroutineScope): CourseAccessResponse? {
        return repo.getSelectService()
            .getCourseAccess(
                dailyScheduleClass.id,
                repo.isSuperGroupUser(),
            )
            .blockingGet()
    }
}
