/*
 * Suspending callback that asks the view model for the free tests of one goal. The coroutine scope
 * it receives is unused.
 */
package app.qna.composables

import kotlinx.coroutines.CoroutineScope
import qna.viewmodel.QuestionAnswersViewModel

class QnaScreenSubmitSuspend(
                                    private val viewModel: QuestionAnswersViewModel,
                                    private val langMediumGoalId: String?,
                                ) : suspend (CoroutineScope) -> Unit {
                                override suspend fun invoke(scope: CoroutineScope) {
                                    // A null goal id is replaced by an empty string before the
                                    // call.
                                    viewModel.getFreeTests(langMediumGoalId.orEmpty())
                                }
}
