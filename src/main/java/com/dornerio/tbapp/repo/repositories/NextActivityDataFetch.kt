/*
 * Holds a course id and, when invoked, fetches that course's current activity through the
 * repository's service.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.selvoLia.currentActivity.CurrentActivityData
import kotlinx.coroutines.CoroutineScope

internal class NextActivityDataFetch(
    private val repo: SelvoLiaScheduleRepo,
    private val courseId: String
) : suspend (CoroutineScope) -> CurrentActivityData {
    /**
     * Ignores the scope argument.
     */
    override suspend operator fun invoke(scope: CoroutineScope): CurrentActivityData =
        repo.service.getCurrentActivity(courseId)
}
