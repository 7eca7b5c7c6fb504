/*
 * Fetches remote schedule progress for the date the study-plan repo reports as clicked, packaged
 * as a suspend function object that takes a CoroutineScope.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.misc.SelvoLiaScheduleProgressResponse
import kotlinx.coroutines.CoroutineScope

class ClassProgressLoader(val repo : StudyPlanSelectRepo) : suspend (CoroutineScope) -> SelvoLiaScheduleProgressResponse {
    override suspend fun invoke(scope: CoroutineScope) : SelvoLiaScheduleProgressResponse {
        // The !! turns a null progress result into a NullPointerException, so callers get either a
        // non-null response or a thrown error.
        return repo.eventMapper.fetchRemoteProgress(
            repo.getClickedDate()
        )!!
    }
}
