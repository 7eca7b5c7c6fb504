/*
 * Wraps a single request to the lessons service as a suspend function of a coroutine scope, so it
 * can be passed wherever such a block is expected.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.course.lesson.lessonDetailsNonCourse.OnGetLessonDetailsForNonCourseEntities
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

internal class FetchLessonDetailsLambda(
    private val repository: LessonsExploreRepo,
    private val lessonCurrentId: String,
    private val lessonId: String,
    private val nonCoursePlaylistId: String
) : suspend (CoroutineScope) -> Response<OnGetLessonDetailsForNonCourseEntities> {

    /**
     * The scope is unused and the Retrofit response is returned as is, including error responses.
     */
    override suspend fun invoke(scope: CoroutineScope): Response<OnGetLessonDetailsForNonCourseEntities> =
        repository.lessonsService.getCheckForNonCourseEntities(
            lessonCurrentId,
            lessonCurrentId,
            lessonId,
            nonCoursePlaylistId
        )
}
