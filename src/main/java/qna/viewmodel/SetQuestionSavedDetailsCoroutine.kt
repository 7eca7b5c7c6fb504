/*
 * Saves a question through the view model's repository, sending the question id, the view model's
 * subject id and title, and the current locale's language code. It then blocks with blockingGet
 * until the response arrives and returns it.
 */
package qna.viewmodel

import com.dornerio.tbapp.base.BaseUiModule
import com.dornerio.tbapp.models.norraRio.postResponse.PostResponseBody
import kotlinx.coroutines.CoroutineScope

internal class SetQuestionSavedDetailsCoroutine(
    private val viewModel: QuestionAnswersViewModel,
    private val questionId: String
) : suspend (CoroutineScope) -> PostResponseBody {

    override suspend fun invoke(scope: CoroutineScope): PostResponseBody {
        val subjectId = viewModel.subjectId
        val subjectName = viewModel.subjectTitle
        val languageCode = BaseUiModule.getLocaleManager().languageCode
        val response = viewModel.qnaRepo.saveQuestion(questionId, subjectId, subjectName, languageCode)
        return response.blockingGet()
    }
}
