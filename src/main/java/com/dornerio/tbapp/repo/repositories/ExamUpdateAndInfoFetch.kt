package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.ralneRa.info.ExamUpdateAndInfoResponse
import kotlinx.coroutines.CoroutineScope

// Coroutine block that loads the update and info data of an exam.
internal class ExamUpdateAndInfoFetch(
    private val repo : ExamInfoAndUpdatesRepo,
    private val examId : String,
    private val userLanguage : String
) : suspend (CoroutineScope) -> ExamUpdateAndInfoResponse {
    /**
     * The scope argument is unused; the call runs in the caller's coroutine, and any exception
     * from the service propagates unchanged.
     */
    override suspend fun invoke(scope : CoroutineScope) : ExamUpdateAndInfoResponse {
        return repo.getApiService().getExamUpdateAndInfo(examId, userLanguage)
    }
}
