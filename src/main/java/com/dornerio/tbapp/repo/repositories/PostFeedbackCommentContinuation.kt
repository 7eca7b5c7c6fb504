/*
 * Posts a plain-text comment on an answer. The body targets answerId with entity type "answer" and
 * carries only text, with no images. It fills the same request body that PostCommentContinuation
 * builds from view items, but from direct values.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.doubts.comments.PostCommentRequestBody
import com.dornerio.tbapp.models.doubts.comments.PostCommentResponse
import kotlinx.coroutines.CoroutineScope

internal class PostFeedbackCommentContinuation(
    private val answerId: String,
    private val text: String,
    private val doubtsRepo: DoubtsRepo
) : suspend (CoroutineScope) -> PostCommentResponse {

    override suspend fun invoke(scope: CoroutineScope): PostCommentResponse {
        val body = PostCommentRequestBody()
        val details = body.details
        body.entityId = answerId
        body.entityType = "answer"
        details.text = text
        return doubtsRepo.api.postComment(body)
    }
}
