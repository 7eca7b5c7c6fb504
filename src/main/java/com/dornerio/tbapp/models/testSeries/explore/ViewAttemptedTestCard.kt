package com.dornerio.tbapp.models.testSeries.explore

import androidx.annotation.StringRes

/**
 * The card that opens the attempted tests (or quizzes); text is its label's string resource.
 */
data class ViewAttemptedTestCard(
    @StringRes val textToPass: Int
) {
    val text: Int
        get() = textToPass
}
