/*
 * Fetches saved-question details for a subject and language through one getSavedQuestionDetails
 * call, run as a suspending function of a coroutine scope.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.norraRio.api.SavedQuestion
import kotlinx.coroutines.CoroutineScope

class SavedQuestionLanguageFetch(
    private val questionRepo: SavedItemsRepo,
    private val subjectId: String,
    private val lang: String
) : suspend (CoroutineScope) -> SavedQuestion {
    override suspend fun invoke(scope: CoroutineScope): SavedQuestion {
        // The third argument comes from the repository at each invoke, not at construction.
        return questionRepo.questionService
            .getSavedQuestionDetails(subjectId,lang,questionRepo.getDefaultQuestionsJsonValue())
    }
}
