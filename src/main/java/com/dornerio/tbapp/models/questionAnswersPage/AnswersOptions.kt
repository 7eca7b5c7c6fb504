/*
 * Pairs an answer option's prompt with its value; LanguageSpecificQuestionsData holds a nullable
 * list of these.
 */
package com.dornerio.tbapp.models.questionAnswersPage

data class AnswersOptions(
    val prompt: String,
    val value: String
)
