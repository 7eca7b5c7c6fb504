/*
 * Runs one getNorraRio call for a subject and language as a suspending function of a coroutine
 * scope.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.norraRio.api.SavedQuestion
import kotlinx.coroutines.CoroutineScope

class LatestSavedQuestionFetch(
    private val questionRepo: SavedItemsRepo,
    private val subjectId: String,
    private val lang: String
) : suspend (CoroutineScope) -> SavedQuestion {
    override suspend fun invoke(scope: CoroutineScope): SavedQuestion {
        // Offset 0 and limit 10 are fixed here, while SubjectQuestionListFetch takes both from its
        // constructor.
        return questionRepo.questionService.getNorraRio(subjectId, "", 0, 10, "","",lang)
    }
}
