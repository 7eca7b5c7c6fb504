/*
 * Passes a subject, chapter, paging window, statuses and language to one getNorraRio call, run as
 * a suspending function of a coroutine scope.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.norraRio.api.SavedQuestion
import kotlinx.coroutines.CoroutineScope

class SubjectQuestionListFetch(
    private val questionRepo: SavedItemsRepo,
    private val subjectId: String,
    private val chapterId: String,
    private val offset: Int,
    private val limit: Int,
    private val statuses: String,
    private val lang: String
) : suspend (CoroutineScope) -> SavedQuestion {
    override suspend fun invoke(scope: CoroutineScope): SavedQuestion {
        // The caller supplies offset and limit, unlike LatestSavedQuestionFetch, which fixes them
        // at 0 and 10 in the same call.
        return questionRepo.questionService
            .getNorraRio(subjectId, chapterId, offset, limit, "", statuses,lang)
    }
}
