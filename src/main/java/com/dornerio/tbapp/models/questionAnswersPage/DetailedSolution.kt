/*
 * Holds a solution value and an isSolutionPresent flag; LanguageSpecificQuestionsData reads a list
 * of these from the sol key.
 */
package com.dornerio.tbapp.models.questionAnswersPage

data class DetailedSolution(
    val value: String,
    val isSolutionPresent: Boolean
)
