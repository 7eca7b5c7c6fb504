/*
 * Holds the ids that a lesson-API next-activity request needs and maps them onto the callee's
 * named parameters when invoked.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.course.lesson.lessonNextActivityModules.OnGetNextModuleDetails
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches the next lesson activity after the given resource; the scope is unused.
 */
internal class MasterclassNextModuleFetch(
    private val repo: CourseVideoRepo,
    private val resourceId: String,
    private val resourceType: String,
    private val passId: String,
    private val entityId: String
) : suspend (CoroutineScope) -> OnGetNextModuleDetails {
    override suspend fun invoke(scope: CoroutineScope): OnGetNextModuleDetails {
        // Names change here: resourceType becomes parentType, entityId becomes moduleId and passId
        // becomes parentId, so mixing them up changes which module and parent are queried.
        return repo.lessonsApi.getNextLessonActivity(resourceId,
            parentType = resourceType, moduleId = entityId, parentId = passId)
    }
}
