/*
 * Wraps a class-access lookup as a suspend function object; invoking it ignores the scope and
 * returns courseService's response for classId.
 */
package com.dornerio.tbapp.android.modulelist

import com.dornerio.tbapp.models.course.access.CourseAccessResponse
import kotlinx.coroutines.CoroutineScope

class ClassAccessFetch(val repo: ModuleListRepo, val classId: String) :
    suspend (CoroutineScope) -> CourseAccessResponse {
    override suspend fun invoke(scope: CoroutineScope): CourseAccessResponse =
        repo.courseService.getClassAccess(classId)
}
