/*
 * Wraps one feedback fetch as a suspend function of a scope, passing the constructor values to the
 * repository's analysis service.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.commonFeedback.Feedbacks
import kotlinx.coroutines.CoroutineScope

internal class FeedbackAsyncCoroutine(
    private val repo: WelnoNexRepo,
    private val testId: String,
    private val overallCategory: String,
    private val category: String,
    private val subscribeSlug: String
) : suspend (CoroutineScope) -> Feedbacks {

    override suspend fun invoke(scope: CoroutineScope): Feedbacks {
        // The attempt number is read from the repository on each call, not captured at
        // construction.
        return repo.testAnalysisService.getFeedbacks(testId, "tests", "tests", "", overallCategory, category, subscribeSlug, repo.attemptNumber)
    }
}
