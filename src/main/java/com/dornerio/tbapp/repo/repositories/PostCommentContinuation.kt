/*
 * Builds a comment on an answer from a mixed list of view items and posts it. A DoubtItemViewType
 * supplies its answerId as the entity, with entity type "answer". DoubtAttachments supplies the
 * images. A DoubtDescription item means the separate description value is set as the text.
 */
package com.dornerio.tbapp.repo.repositories

import doubt.model.DoubtAttachments
import com.dornerio.tbapp.models.dnd.DoubtDescription
import com.dornerio.tbapp.models.doubts.comments.PostCommentRequestBody
import com.dornerio.tbapp.models.doubts.comments.PostCommentResponse
import com.dornerio.tbapp.models.viewType.DoubtItemViewType
import kotlinx.coroutines.CoroutineScope

internal class PostCommentContinuation(
    private val items: ArrayList<*>,
    private val description: Any?,
    private val doubtsRepo: DoubtsRepo
) : suspend (CoroutineScope) -> PostCommentResponse {

    override suspend fun invoke(scope: CoroutineScope): PostCommentResponse {
        val body = PostCommentRequestBody()
        val details = body.details
        for (item in items) {
            if (item is DoubtItemViewType) {
                body.entityId = item.answerId
                body.entityType = "answer"
                continue
            }
            if (item is DoubtAttachments) {
                details.image = item.attachments
                continue
            }
            if (item is DoubtDescription) {
                if (description != null) {
                    // A non-String description makes this cast throw ClassCastException. A null
                    // description leaves the text unset.
                    details.text = description as String
                }
            }
        }
        return doubtsRepo.api.postComment(body)
    }
}
