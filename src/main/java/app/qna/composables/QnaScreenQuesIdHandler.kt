/*
 * String callback that stores whatever string it receives into the shared goalTitle Compose state.
 */
package app.qna.composables

import androidx.compose.runtime.MutableState

class QnaScreenQuesIdHandler(private val goalTitle: MutableState<String>) : (String) -> Unit {
                        override fun invoke(newQuesId: String) {
                            goalTitle.value = newQuesId
                        }
                    }
