/*
 * String callback that hands each new text value to the view model's setQuestionSaved, unchanged
 * and unfiltered.
 */
package app.qna.composables

import qna.viewmodel.QuestionAnswersViewModel

class QnaScreenTextChangeHandler(private val viewModel: QuestionAnswersViewModel) : (String) -> Unit {
                            override fun invoke(it: String) {
                                viewModel.setQuestionSaved(it)
                            }
                        }
