/*
 * Implemented as a suspend function of CoroutineScope, so callers invoke the instance with a scope
 * to get the FeedbackResponse.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.doubts.FeedbackBody
import com.dornerio.tbapp.models.doubts.FeedbackResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Builds the feedback body and submits it for the given doubt.
internal class PostReviewCoroutine(
    private val feedback1: String,
    private val feedback2: String,
    private val feedback3: String,
    private val repo: SimilarDoubtsRepo,
    private val doubtId: String
) : suspend (CoroutineScope) -> FeedbackResponse {

    override suspend fun invoke(scope: CoroutineScope): FeedbackResponse {
        val body = FeedbackBody(feedback1, feedback2, feedback3)
        // The async result is awaited at once, so the request runs in sequence, and any exception
        // from submitDoubtFeedback is rethrown by await.
        val feedbackRequest = scope.async { repo.similarDoubtsService.submitDoubtFeedback(doubtId, body) }
        return feedbackRequest.await()
    }
}
