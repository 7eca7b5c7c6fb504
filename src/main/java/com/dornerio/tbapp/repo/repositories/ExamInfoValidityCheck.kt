/*
 * Implements a suspend function type taking a CoroutineScope, which it ignores, so it can be
 * passed where such a block is expected; it queries with repo.getExamInfoQuery() rather than a
 * caller language.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.ralneRa.info.ExamUpdateAndInfoResponse
import kotlinx.coroutines.CoroutineScope

// Coroutine block that loads the exam info; any failure yields null.
internal class ExamInfoValidityCheck(
    private val repo : ExamInfoAndUpdatesRepo,
    private val examId : String
) : suspend (CoroutineScope) -> ExamUpdateAndInfoResponse? {
    override suspend fun invoke(scope : CoroutineScope) : ExamUpdateAndInfoResponse? {
        return try {
            repo.getApiService().getExamUpdateAndInfo(examId, repo.getExamInfoQuery())
        }catch (e : Exception){
            null
        }
    }
}
