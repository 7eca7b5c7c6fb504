/*
 * Limit function that ignores the index and returns 500 for every input, negative indices
 * included.
 */
package app.qna.composables

object QnaScreenLimitProvider : (Int) -> Int {
                                override fun invoke(index: Int): Int {
                                    return 500
                                }
                            }
