/*
 * String callback that passes the received text to the view model's selectQuestion without any
 * change.
 */
package app.qna.composables

import qna.viewmodel.QuestionAnswersViewModel

class QnaScreenTextHandler(private val viewModel: QuestionAnswersViewModel) : (String) -> Unit {
                        override fun invoke(it: String) {
                            viewModel.selectQuestion(it)
                        }
                    }
