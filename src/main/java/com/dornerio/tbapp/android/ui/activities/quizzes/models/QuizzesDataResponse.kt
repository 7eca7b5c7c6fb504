/*
 * Bundles a live-quiz response and a quiz response with an untyped item list.
 */
package com.dornerio.tbapp.android.ui.activities.quizzes.models

import androidx.annotation.Keep
import com.dornerio.tbapp.models.dailyQuiz.model.QuizzesResponse

/**
 * Every property is var; only prevDate has a default, empty.
 */
@Keep
data class QuizzesDataResponse (
    var liveQuizzesResponse: LiveQuizzesResponse,
    var quizzesResponse: QuizzesResponse,
    var itemList : List<Any>,
    var prevDate : String = ""
)
