/*
 * Fetches progress for one lesson id from the course module API, as a suspend function of a
 * CoroutineScope.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.course.lesson.GetLessonProgress
import kotlinx.coroutines.CoroutineScope

class NonCourseProgressData(private val lessonRepository: LessonsExploreRepo,private val lessonId: String) : suspend (CoroutineScope) -> GetLessonProgress {
    override suspend operator fun invoke(scope: CoroutineScope): GetLessonProgress {
        return lessonRepository.courseModuleApi.getLessonProgress(lessonId)
    }
}
