/*
 * Requests upcoming classes from the video select repository and returns null, not an exception,
 * when the call fails.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.testbookSelect.suggestedCourses.UpcomingClassesResponse
import kotlinx.coroutines.CoroutineScope

internal class SuggestedCoursesCoroutine(
    private val repo: VideoSelectRepo
) : suspend (CoroutineScope) -> UpcomingClassesResponse? {
    override suspend fun invoke(scope: CoroutineScope): UpcomingClassesResponse? =
        try {
            // Sends "0" and "10" as strings with the fields from classFieldsQuery.
            repo.fetchUpcomingClasses(
                "0",
                "10",
                repo.classFieldsQuery()
            )
        } catch (e: Exception) {
            // Catching Exception also catches cancellation, which yields null here.
            null
        }
}
