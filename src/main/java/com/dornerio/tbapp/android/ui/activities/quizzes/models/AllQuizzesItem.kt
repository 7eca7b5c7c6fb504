/*
 * Holds one mutable quiz name, which defaults to empty text.
 */
package com.dornerio.tbapp.android.ui.activities.quizzes.models

import androidx.annotation.Keep

@Keep
data class AllQuizzesItem (
    var name: String = ""
)
