/*
 * Loads a course by slug from the video service with the repository's field query and series mode,
 * yielding null if the call throws.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.course.CourseResponse
import kotlinx.coroutines.CoroutineScope

internal class VideoSelectResponseCoroutine(
    private val repo: VideoSelectRepo,
    private val slug: String
) : suspend (CoroutineScope) -> CourseResponse? {
    override suspend fun invoke(scope: CoroutineScope): CourseResponse? =
        try {
            // The true flag and seriesMode are read per call.
            repo.videoService.getCourse(slug, true, repo.courseFieldsQuery(), repo.seriesMode)
        } catch (e: Exception) {
            null
        }
}
