/*
 * Int callback that passes the given index unchanged to the view model's setCurrentIndex, with no
 * range check here.
 */
package app.qna.composables

import qna.viewmodel.QuestionAnswersViewModel

class QnaScreenIndexHandler(private val viewModel: QuestionAnswersViewModel) : (Int) -> Unit {
            override fun invoke(index: Int) {
                viewModel.setCurrentIndex(index)
            }
        }
