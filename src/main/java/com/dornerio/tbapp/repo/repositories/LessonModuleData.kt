/*
 * Looks up the course module for one course, subject and lesson as a suspend function of a
 * CoroutineScope.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.course.CourseModuleResponse
import kotlinx.coroutines.CoroutineScope

class LessonModuleData(private val lessonRepository: LessonsExploreRepo,private val courseId: String,private val subjectId: String, private val lessonId: String) : suspend (CoroutineScope) -> CourseModuleResponse {
    override suspend operator fun invoke(scope: CoroutineScope): CourseModuleResponse {
        // The fourth argument is always an empty string.
        return lessonRepository.courseModuleApi.getCourseEntitySpecificResponse(courseId,subjectId, lessonId, "")
    }
}
