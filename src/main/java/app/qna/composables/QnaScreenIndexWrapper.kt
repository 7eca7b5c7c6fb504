/*
 * Behaves like QnaScreenIndexHandler: it hands the index, unchecked, to setCurrentIndex on the
 * view model.
 */
package app.qna.composables

import qna.viewmodel.QuestionAnswersViewModel

class QnaScreenIndexWrapper(private val viewModel: QuestionAnswersViewModel) : (Int) -> Unit {
            override fun invoke(index: Int) {
                viewModel.setCurrentIndex(index)
            }
        }
