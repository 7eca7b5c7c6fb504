package com.dornerio.tbapp.android.modulelist

import com.dornerio.tbapp.models.misc.SelvoLiaScheduleProgressResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches purchased schedule progress for classId; the scope parameter is ignored and the result
 * is unwrapped through blockingGet().
 */
class PurchasedProgressFetch(val repo: ModuleListRepo, val classId: String) :
    suspend (CoroutineScope) -> SelvoLiaScheduleProgressResponse {
    override suspend fun invoke(scope: CoroutineScope): SelvoLiaScheduleProgressResponse =
        repo.classProgressRepo.fetchScheduleResponseSingle(classId).blockingGet()
}
