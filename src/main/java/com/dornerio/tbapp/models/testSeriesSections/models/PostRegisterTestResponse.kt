/*
 * Plain data holder pairing a success flag with test details: count, time and marks are strings,
 * and the Target list may be null.
 */
package com.dornerio.tbapp.models.testSeriesSections.models

import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.Target

data class PostRegisterTestResponse(
    var success: Boolean,
    var tId: String,
    var isQuiz: Boolean,
    var name: String,
    var target: List<Target>?,
    var totalQuestionCount: String,
    var totalTime: String,
    var totalMarks: String
)
