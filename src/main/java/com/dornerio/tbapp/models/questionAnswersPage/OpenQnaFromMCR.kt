/*
 * Pairs a question id with a flag that tells whether the question is multiple-choice.
 */
package com.dornerio.tbapp.models.questionAnswersPage

data class OpenQnaFromMCR(
    val questionId:String,
    val isMcq:Boolean
)
