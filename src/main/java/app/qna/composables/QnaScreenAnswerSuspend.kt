/*
 * Suspending callback that asks the view model for the latest quizzes of one goal. It receives a
 * coroutine scope but does not use it.
 */
package app.qna.composables

import kotlinx.coroutines.CoroutineScope
import qna.viewmodel.QuestionAnswersViewModel

class QnaScreenAnswerSuspend(
                                private val viewModel: QuestionAnswersViewModel,
                                private val langMediumGoalId: String?,
                            ) : suspend (CoroutineScope) -> Unit {
                            override suspend fun invoke(scope: CoroutineScope) {
                                // A null goal id becomes an empty string, so the view model is
                                // never handed null.
                                viewModel.getLatestQuizzes(langMediumGoalId.orEmpty())
                            }
}
