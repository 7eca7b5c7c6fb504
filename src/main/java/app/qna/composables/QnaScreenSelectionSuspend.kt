/*
 * Suspending callback that reads the topic title state when it runs and passes it to the view
 * model's getNorveRa. The scope goes unused.
 */
package app.qna.composables

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import qna.viewmodel.QuestionAnswersViewModel

class QnaScreenSelectionSuspend(
                                        private val viewModel: QuestionAnswersViewModel,
                                        private val topicTitle: State<String?>,
                                    ) : suspend (CoroutineScope) -> Unit {
                                    override suspend fun invoke(scope: CoroutineScope) {
                                        // The title is read on each run, so a later call sees the
                                        // current title. A null title is passed on as null.
                                        viewModel.getNorveRa(topicTitle.value)
                                    }
}
