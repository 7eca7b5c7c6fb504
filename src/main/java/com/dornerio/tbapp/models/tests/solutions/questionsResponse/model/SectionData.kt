/*
 * Holds an id and title; isSelected is declared in the body, so equals and copy ignore it.
 */
package com.dornerio.tbapp.models.tests.solutions.questionsResponse.model

data class SectionData(
    val id: String,
    val title: String,
) {
    var isSelected: Boolean = false
}
