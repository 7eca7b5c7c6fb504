/*
 * Fetches the test analysis for one user, forwarding purchase status, batch and subscription slug
 * along with the repository's attempt number as read at call time; failures propagate to the
 * caller.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.tests.analysis2.analysis.GetTestAnalysisData
import kotlinx.coroutines.CoroutineScope

internal class TestAnalysisAsyncCoroutine(
    private val repo: WelnoNexRepo,
    private val testId: String,
    private val userId: String,
    private val purchaseStatus: String,
    private val batchId: String,
    private val plusSubsSlug: String
) : suspend (CoroutineScope) -> GetTestAnalysisData {

    override suspend fun invoke(scope: CoroutineScope): GetTestAnalysisData {
        return repo.testAnalysisService.getTestAnalysis(testId, userId, purchaseStatus, batchId, plusSubsSlug, repo.attemptNumber)
    }
}
