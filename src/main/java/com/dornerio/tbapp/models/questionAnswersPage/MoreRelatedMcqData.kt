/*
 * Wraps the nullable list of related multiple-choice questions, read from the key tags.
 */
package com.dornerio.tbapp.models.questionAnswersPage

data class MoreRelatedMcqData(
    val tags: List<RelatedMcq>?
)
