/*
 * Function that ignores the index and returns 0 for every input.
 */
package app.qna.composables

object QnaScreenZeroProvider : (Int) -> Int {
                                override fun invoke(index: Int): Int {
                                    return 0
                                }
                            }
