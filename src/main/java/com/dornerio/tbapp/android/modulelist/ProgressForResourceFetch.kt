/*
 * Suspend-function wrapper that fetches schedule progress for classId from the class progress
 * repo, ignoring the scope and blocking through blockingGet.
 */
package com.dornerio.tbapp.android.modulelist

import com.dornerio.tbapp.models.misc.SelvoLiaScheduleProgressResponse
import kotlinx.coroutines.CoroutineScope

class ProgressForResourceFetch(val repo: ModuleListRepo, val classId: String) :
    suspend (CoroutineScope) -> SelvoLiaScheduleProgressResponse {
    override suspend fun invoke(scope: CoroutineScope): SelvoLiaScheduleProgressResponse =
        repo.classProgressRepo.fetchScheduleResponseSingle(classId).blockingGet()
}
