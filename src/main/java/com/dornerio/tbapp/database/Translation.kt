package com.dornerio.tbapp.database

import androidx.room.ColumnInfo

/**
 * One language's text of a daily-quiz question, stored embedded in QuestionData under the
 * language's column prefix: correct option, question text, options and solution.
 */
data class Translation(
    @ColumnInfo(name = "correct_option") val co: String,
    val value: String,
    val options: String,
    val solution: String
)
