/*
 * String callback that stores each new question id into the shared response state, replacing the
 * previous value without comparing them.
 */
package app.qna.composables

import androidx.compose.runtime.MutableState

class QnaScreenQuesIdChangeHandler(private val response: MutableState<String>) : (String) -> Unit {
                            override fun invoke(newQuesId: String) {
                                response.value = newQuesId
                            }
                        }
