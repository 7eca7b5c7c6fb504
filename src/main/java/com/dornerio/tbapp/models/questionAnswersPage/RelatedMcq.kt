/*
 * Plain value pairing an id with a type and a title string.
 */
package com.dornerio.tbapp.models.questionAnswersPage

data class RelatedMcq(
    val _id: String,
    val type: String,
    val title: String
)
