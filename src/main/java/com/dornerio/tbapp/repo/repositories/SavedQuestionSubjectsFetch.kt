/*
 * Requests the saved-question subject list with one argument-free getSavedQuestionSubjects call on
 * the question service, packaged as a suspending function of a coroutine scope.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.norraRio.api.subject.SavedQuestionSubjects
import kotlinx.coroutines.CoroutineScope

class SavedQuestionSubjectsFetch (
        private val questionRepo: SavedItemsRepo
) : suspend (CoroutineScope) -> SavedQuestionSubjects {
    override suspend fun invoke(scope: CoroutineScope): SavedQuestionSubjects {
        return questionRepo.questionService.getSavedQuestionSubjects()
    }
}
