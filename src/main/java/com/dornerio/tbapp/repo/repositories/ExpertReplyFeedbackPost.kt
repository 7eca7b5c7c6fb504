/*
 * Wraps one reactToReport call on the question service as a suspending function of a coroutine
 * scope and returns the PostResponseBody it gives back.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.norraRio.postResponse.PostResponseBody
import kotlinx.coroutines.CoroutineScope

class ExpertReplyFeedbackPost(private val questionRepo: SavedItemsRepo, private val chapterId: String, private val id: String, private val reaction: String) :
    suspend (CoroutineScope) -> PostResponseBody {

    override suspend fun invoke(scope: CoroutineScope): PostResponseBody {
        // Named arguments send chapterId as qId and id as reportId.
        return questionRepo.questionService.reactToReport(qId = chapterId, reportId = id, type = reaction)
    }
}
