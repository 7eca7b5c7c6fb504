/*
 * Builds an answer to a doubt from a mixed list of view items and posts it under doubtId. Each
 * item is matched by type. A DoubtItemViewType supplies the entity id and type, and
 * DoubtAttachments supplies the images. A DoubtDescription item means the separate description
 * value becomes the text.
 */
package com.dornerio.tbapp.repo.repositories

import doubt.model.DoubtAttachments
import com.dornerio.tbapp.models.dnd.DoubtDescription
import com.dornerio.tbapp.models.doubts.answer.PostAnswerRequestBody
import com.dornerio.tbapp.models.doubts.answer.PostAnswerResponse
import com.dornerio.tbapp.models.viewType.DoubtItemViewType
import kotlinx.coroutines.CoroutineScope

internal class PostAnswerContinuation(
    private val items: ArrayList<*>,
    private val description: Any?,
    private val doubtsRepo: DoubtsRepo,
    private val doubtId: String
) : suspend (CoroutineScope) -> PostAnswerResponse {

    override suspend fun invoke(scope: CoroutineScope): PostAnswerResponse {
        val body = PostAnswerRequestBody()
        val details = body.details
        // A later item of the same type overwrites what an earlier one set. Items of any other
        // type are skipped.
        for (item in items) {
            if (item is DoubtItemViewType) {
                body.entityId = item.id
                body.entityType = item.entityType
                continue
            }
            if (item is DoubtAttachments) {
                details.image = item.attachments
                continue
            }
            if (item is DoubtDescription) {
                if (description != null) {
                    details.text = description as String
                }
            }
        }
        return doubtsRepo.api.postAnswer(doubtId, body)
    }
}
