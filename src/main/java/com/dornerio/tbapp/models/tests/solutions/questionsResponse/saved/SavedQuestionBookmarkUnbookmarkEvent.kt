package com.dornerio.tbapp.models.tests.solutions.questionsResponse.saved

import androidx.annotation.Keep

/**
 * Carries a bookmark or unbookmark of one question, with the section it belongs to.
 */
@Keep
data class SavedQuestionBookmarkUnbookmarkEvent (
    var isBookmark: Boolean,
    var questionId: String,
    var sectionName: String
)
