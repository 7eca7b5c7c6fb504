package qna.viewmodel

import com.dornerio.tbapp.models.norraRio.postResponse.PostResponseBody
import kotlinx.coroutines.CoroutineScope

/**
 * Despite the class name, this calls unSaveQuestion for the given id.
 */
internal class SetQuestionSavedCoroutine(
    private val viewModel: QuestionAnswersViewModel,
    private val questionId: String
) : suspend (CoroutineScope) -> PostResponseBody {

    override suspend fun invoke(scope: CoroutineScope): PostResponseBody {
        val response = viewModel.qnaRepo.unSaveQuestion(questionId)
        // The result of blockingGet() on the repository response is what the coroutine returns.
        return response.blockingGet()
    }
}
