/*
 * Suspend-function wrapper that fetches course access for classId from the course repo, ignoring
 * the scope and blocking the calling thread through blockingGet.
 */
package com.dornerio.tbapp.android.modulelist

import com.dornerio.tbapp.models.course.access.CourseAccessResponse
import kotlinx.coroutines.CoroutineScope

class CourseAccessForResourceFetch(val repo: ModuleListRepo, val classId: String) :
    suspend (CoroutineScope) -> CourseAccessResponse {
    override suspend fun invoke(scope: CoroutineScope): CourseAccessResponse =
        repo.courseRepo.getCourseAccess(classId).blockingGet()

}
