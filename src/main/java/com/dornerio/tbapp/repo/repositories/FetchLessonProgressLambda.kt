/*
 * Wraps a lesson progress request to the course module API as a suspend block of a coroutine
 * scope, returning its result directly and ignoring the scope.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.course.lesson.GetLessonProgress
import kotlinx.coroutines.CoroutineScope

internal class FetchLessonProgressLambda(
    private val repository: LessonsExploreRepo,
    private val lessonId: String
) : suspend (CoroutineScope) -> GetLessonProgress {

    override suspend fun invoke(scope: CoroutineScope): GetLessonProgress =
        repository.courseModuleApi.getLessonProgress(lessonId)
}
