/*
 * Requests the subject list of one course from the repository's service; implementing the suspend
 * function type lets this object go wherever a CoroutineScope-taking suspend block is expected.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.velviRa.WhatIsCoveredCourseSubjectList
import kotlinx.coroutines.CoroutineScope

internal class CourseSubjectListCoroutine(private val repository: DateDetailsRepository, private val courseId: String) : suspend (CoroutineScope) -> WhatIsCoveredCourseSubjectList {
    override suspend fun invoke(scope: CoroutineScope): WhatIsCoveredCourseSubjectList{
        return repository.service.fetchCourseSubjects(courseId)
    }
}
