/*
 * Returns an entity's watch progress within a course as a Long, passing fixed null and false
 * trailing arguments; the scope is ignored.
 */
package com.dornerio.tbapp.repo.repositories

import kotlinx.coroutines.CoroutineScope

internal class EntityDetailsWatchProgressFetch(
    private val repo: CourseVideoRepo,
    private val entityId: String,
    private val courseId: String
) : suspend (CoroutineScope) -> Long {
    override suspend fun invoke(scope: CoroutineScope): Long {
        return repo.classProgressRepo.fetchVideoWatchProgress(entityId, courseId, null, false)
    }
}
