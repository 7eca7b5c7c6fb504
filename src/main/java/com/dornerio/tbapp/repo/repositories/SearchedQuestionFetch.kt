/*
 * Passes a query and language to searchNorraRio on the question service and returns the
 * SavedQuestion result, packaged as a suspending function of a coroutine scope.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.norraRio.api.SavedQuestion
import kotlinx.coroutines.CoroutineScope

class SearchedQuestionFetch(private val questionRepo: SavedItemsRepo, private val query: String,private val lang: String) :
    suspend (CoroutineScope) -> SavedQuestion {
    override suspend fun invoke(scope: CoroutineScope): SavedQuestion {
        return questionRepo.questionService.searchNorraRio(query, lang)
    }
}
