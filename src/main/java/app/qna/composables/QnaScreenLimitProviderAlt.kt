/*
 * Same as QnaScreenLimitProvider: every index, whatever its value, maps to the fixed value 500.
 */
package app.qna.composables

object QnaScreenLimitProviderAlt : (Int) -> Int {
                                        override fun invoke(index: Int): Int {
                                            return 500
                                        }
                                    }
