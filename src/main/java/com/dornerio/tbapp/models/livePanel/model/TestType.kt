/*
 * String constants for the three test kinds: free test, test and quiz.
 */
package com.dornerio.tbapp.models.livePanel.model

object TestType {
    const val FREE_TEST = "FREE_TEST"
    const val TEST = "TEST"
    const val QUIZ = "QUIZ"
}
