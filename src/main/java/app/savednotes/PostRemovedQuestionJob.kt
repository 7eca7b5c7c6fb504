/*
 * Sends one question id for removal through the shared view model's repository and reports the
 * outcome in removeState. On success it also writes the id to searchQueryLive. The scope argument
 * passed to invoke is not used.
 */
package app.savednotes

import com.dornerio.tbapp.models.norraRio.postResponse.PostResponseQuestionBody
import com.dornerio.tbapp.network.RequestResult

import kotlinx.coroutines.CoroutineScope

/**
 * Posts removed question id to server
 */
class PostRemovedQuestionJob(
    private val qid: String,
    private val viewModel: NorraRioSharedViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val request = PostResponseQuestionBody().apply {
                qids = arrayListOf()
                qids.add(qid)
            }
            val result = viewModel.norraRioRepo.postRemoveSavedQuestionId(
                request
            )
            // removeState is set before searchQueryLive, so observers see the success result
            // before the query changes.
            viewModel.removeState.value = RequestResult.Success(result)
            viewModel.searchQueryLive.value = qid
        } catch (e: Exception) {
            e.printStackTrace()
            viewModel.removeState.value = RequestResult.Error(e)
        }
    }
}
