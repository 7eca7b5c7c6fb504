/*
 * Fetches module data for a non-course resource by pass, resource, subject and resource type,
 * through a scope-ignoring suspend function.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.course.CourseModuleResponse
import kotlinx.coroutines.CoroutineScope

internal class MasterclassModuleFetch(
    private val repo: CourseVideoRepo,
    private val passId: String,
    private val resourceId: String,
    private val subjectId: String,
    private val resourceType: String
) : suspend (CoroutineScope) -> CourseModuleResponse {
    override suspend fun invoke(scope: CoroutineScope): CourseModuleResponse {
        // Arguments are positional, so their order must match the callee's; the second one is
        // always passed as an empty string.
        return repo.getVideoRepo().getCourseEntitySpecificResponseForNonCourse(
            passId,
            "",
            resourceId,
            subjectId,
            resourceType)
    }
}
