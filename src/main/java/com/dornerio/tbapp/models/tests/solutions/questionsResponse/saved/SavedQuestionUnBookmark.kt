/*
 * Bundles what an unbookmark action needs: the question's all-language content, which may be null,
 * its id and exam, the bookmark ImageView and the solution item.
 */
package com.dornerio.tbapp.models.tests.solutions.questionsResponse.saved

import android.widget.ImageView

import androidx.annotation.Keep

import com.dornerio.tbapp.models.tests.solutions.TestSolutionQuestionItem

@Keep
data class SavedQuestionUnBookmark(
    var savedQuestionAllLangContent: SavedQuestionAllLangContent?,
    var quesId: String,
    var exam: String,
    var bookmarkIv: ImageView,
    var testSolutionQuestionItem: TestSolutionQuestionItem
)
