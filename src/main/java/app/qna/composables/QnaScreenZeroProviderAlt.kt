/*
 * Same as QnaScreenZeroProvider: any index, negative or large, maps to 0.
 */
package app.qna.composables

object QnaScreenZeroProviderAlt : (Int) -> Int {
                                        override fun invoke(index: Int): Int {
                                            return 0
                                        }
                                    }
