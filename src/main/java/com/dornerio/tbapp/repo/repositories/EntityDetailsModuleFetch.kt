package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.course.CourseModuleResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Scope-taking fetch of one entity's module data; the scope is not used, only the fixed
 * argument order matters.
 */
internal class EntityDetailsModuleFetch(
    private val repo: CourseVideoRepo,
    private val entityType: String,
    private val passId: String,
    private val resourceId: String,
    private val entityId: String
) : suspend (CoroutineScope) -> CourseModuleResponse {
    override suspend fun invoke(scope: CoroutineScope): CourseModuleResponse {
        return repo.getVideoRepo().getCourseEntitySpecificResponse(entityType, passId, resourceId, entityId)
    }
}
