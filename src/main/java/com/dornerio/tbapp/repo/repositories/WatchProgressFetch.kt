/*
 * Fetches the stored watch progress for one video as a Long through the class progress repository.
 * The fourth argument is always true.
 */
package com.dornerio.tbapp.repo.repositories

import kotlinx.coroutines.CoroutineScope

class WatchProgressFetch(
    private val repo: CourseVideoRepo,
    private val entityId: String,
    private val parentId: String,
    private val videoId: String,
) : suspend (CoroutineScope) -> Long {
    override suspend fun invoke(scope: CoroutineScope): Long = repo.classProgressRepo.fetchVideoWatchProgress(
        entityId, parentId, videoId, true
    )
}
