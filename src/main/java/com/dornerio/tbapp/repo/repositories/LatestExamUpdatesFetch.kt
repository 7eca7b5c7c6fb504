/*
 * Wraps one API service call as a suspend block taking a CoroutineScope, which it ignores; examId
 * and userLanguage pass through unchanged, and any exception propagates to the caller.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.ralneRa.recentUpdates.LatestExamUpdatesResponse
import kotlinx.coroutines.CoroutineScope

// Coroutine block that loads the latest updates of an exam.
internal class LatestExamUpdatesFetch(
    private val repo : ExamInfoAndUpdatesRepo,
    private val examId : String,
    private val userLanguage : String
) : suspend (CoroutineScope) -> LatestExamUpdatesResponse {
    override suspend fun invoke(scope : CoroutineScope) : LatestExamUpdatesResponse {
        return repo.getApiService().getLatestExamUpdates(examId, userLanguage)
    }
}
