/*
 * Suspend-function wrapper for a course-access lookup: invoking it ignores the scope and blocks on
 * the course repo's Single for classId.
 */
package com.dornerio.tbapp.android.modulelist

import com.dornerio.tbapp.models.course.access.CourseAccessResponse
import kotlinx.coroutines.CoroutineScope

class CourseAccessFetch(val repo: ModuleListRepo, val classId: String) :
    suspend (CoroutineScope) -> CourseAccessResponse {
    override suspend fun invoke(scope: CoroutineScope): CourseAccessResponse =
        repo.courseRepo.getCourseAccess(classId).blockingGet()
}
