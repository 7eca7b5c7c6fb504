package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.doubts.comments.CommentResponse
import kotlinx.coroutines.CoroutineScope

/**
 * The next page of an answer's comments, after the ones already shown for it.
 */
internal class CommentCoroutine(
    private val repo: DoubtsRepo,
    private val answerId: String?
) : suspend (CoroutineScope) -> CommentResponse {
    override suspend fun invoke(scope: CoroutineScope): CommentResponse = repo.api.getComment(
        answerId!!, repo.getSkipCommentCount(answerId), repo.getPageSize(), repo.lastCommentId()
    )
}
