/*
 * Wraps one call to getOnlyM3u8FromNonClassEntityAPI as a suspend function of a coroutine scope,
 * so each call sends the same fixed identifiers.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.stateHandling.course.response.Entity
import kotlinx.coroutines.CoroutineScope

class LiveStreamPoll(
    private val repo: CourseVideoRepo,
    private val courseId: String,
    private val entityId: String,
    private val parentId: String,
    private val classId: String,
    private val type: String,
) : suspend (CoroutineScope) -> Entity {
    override suspend fun invoke(scope: CoroutineScope): Entity =
        repo.getOnlyM3u8FromNonClassEntityAPI(courseId, entityId, parentId, classId, type)
}
