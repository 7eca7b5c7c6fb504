/*
 * Fetches recommendations for a test and quiz as a suspend function of a scope; no attempt number
 * is passed, and failures propagate to the caller.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.tests.recommend.RecommendResponse
import kotlinx.coroutines.CoroutineScope

internal class RecommendAsyncCoroutine(
    private val repo: WelnoNexRepo,
    private val testId: String,
    private val quizId: String
) : suspend (CoroutineScope) -> RecommendResponse {

    override suspend fun invoke(scope: CoroutineScope): RecommendResponse {
        return repo.testAnalysisService.getRecommendations(testId, quizId)
    }
}
