package com.dornerio.tbapp.repo.repositories

import kotlinx.coroutines.CoroutineScope

/**
 * Result type is Any because the two branches return unrelated types, so callers must check the
 * type before using it.
 */
internal class StudyPlanClassProgressFetch(
    private val isOffline: Boolean,
    private val repo: SelvoLiaScheduleRepo,
    private val courseId: String
) : suspend (CoroutineScope) -> Any {
    // Offline uses the blocking study plan call, otherwise the suspending course module call
    override suspend operator fun invoke(scope: CoroutineScope): Any = if (isOffline) {
        // Waits on the progress Single, so this branch blocks the coroutine's thread until the
        // response arrives.
        repo.classApi.fetchScheduleResponseSingle(courseId).blockingGet()
    } else {
        repo.courseModuleApi.getCourseDemo(courseId)
    }
}
