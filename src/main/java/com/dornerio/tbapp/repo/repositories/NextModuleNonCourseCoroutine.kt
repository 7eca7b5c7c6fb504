/*
 * Holds the course, class, generated class and module ids and, when invoked as a suspend function
 * of a CoroutineScope, asks the repository for the next lesson activity.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.course.lesson.lessonNextActivityModules.OnGetNextModuleDetails
import kotlinx.coroutines.CoroutineScope

internal class NextModuleNonCourseCoroutine(
    private val repo: CytaNoRepository,
    private val courseId: String,
    private val classId: String,
    private val customGeneratedClassId: String,
    private val moduleId: String
) : suspend (CoroutineScope) -> OnGetNextModuleDetails {
    /**
     * Unlike the course flow, this asks the flag service for the next activity.
     */
    override suspend fun invoke(scope: CoroutineScope): OnGetNextModuleDetails {
        // The four ids reach getNextLessonActivity in constructor order, and the scope argument is
        // not used.
        return repo.flagService
            .getNextLessonActivity(
                courseId,
                classId,
                customGeneratedClassId,
                moduleId
            )
    }
}
