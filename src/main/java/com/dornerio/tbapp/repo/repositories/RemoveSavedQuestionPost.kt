/*
 * Sends the PostResponseQuestionBody given at construction to deleteSavedQuestion on the question
 * service, packaged as a suspending function of a coroutine scope so it runs only when invoked.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.norraRio.postResponse.PostResponseBody
import com.dornerio.tbapp.models.norraRio.postResponse.PostResponseQuestionBody
import kotlinx.coroutines.CoroutineScope

class RemoveSavedQuestionPost(private val questionRepo: SavedItemsRepo, private val questionBody: PostResponseQuestionBody) :
    suspend (CoroutineScope) -> PostResponseBody {

    override suspend fun invoke(scope: CoroutineScope): PostResponseBody {
        return questionRepo.questionService.deleteSavedQuestion(questionBody)
    }
}
