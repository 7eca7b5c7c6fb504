/*
 * Two-string callback that passes a goal id and a goal title straight to the view model's
 * selectGoal. The arguments keep their order and are not checked here.
 */
package app.qna.composables

import qna.viewmodel.QuestionAnswersViewModel

class QnaScreenGoalHandler(private val viewModel: QuestionAnswersViewModel) : (String, String) -> Unit {
                                override fun invoke(
                                    goalId: String,
                                    goalTitle: String
                                ) {
                                    viewModel.selectGoal(goalId, goalTitle)
                                }
                            }
