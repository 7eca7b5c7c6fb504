package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.course.lesson.GetLessonProgress
import kotlinx.coroutines.CoroutineScope

/**
 * Lesson progress as a suspend block on a scope; a null lessonId is passed through unchanged.
 */
class LessonProgressData(private val lessonRepository: LessonsExploreRepo,private val lessonId: String) : suspend (CoroutineScope) -> GetLessonProgress {
    override suspend operator fun invoke(scope: CoroutineScope): GetLessonProgress {
        return lessonRepository.courseModuleApi.getLessonProgress(lessonId)
    }
}
