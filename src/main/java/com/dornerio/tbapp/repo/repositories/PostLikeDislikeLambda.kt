/*
 * Packages a postLikeDislike call on the reattempt repo as a suspend function value. The nullable
 * test id, question id and feedback are bound at construction and forwarded as given.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.tests.LikeDislikeOnSolutionPostResponse
import kotlinx.coroutines.CoroutineScope

class PostLikeDislikeLambda(
    private val repo: QuestionReAttemptRepo,
    private val testId: String?,
    private val questionId: String?,
    private val feedback: String?
) : suspend (CoroutineScope) -> LikeDislikeOnSolutionPostResponse {

    override suspend operator fun invoke(scope: CoroutineScope): LikeDislikeOnSolutionPostResponse {
        return repo.postLikeDislike(testId, questionId, feedback)
    }
}
