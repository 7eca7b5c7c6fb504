/*
 * Suspending callback that ignores the coroutine scope it receives and calls getMoreRelatedMcq on
 * the shared view model.
 */
package app.qna.composables

import kotlinx.coroutines.CoroutineScope
import qna.viewmodel.QuestionAnswersViewModel

class QnaScreenCompleteSuspend(
    private val viewModel: QuestionAnswersViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
            viewModel.getMoreRelatedMcq()
        }
}
