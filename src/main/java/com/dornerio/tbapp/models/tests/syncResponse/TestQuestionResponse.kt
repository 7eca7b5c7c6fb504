/*
 * Records one answer to a test question: the chosen option or options, time, bookmark flag,
 * language and section, keyed by test and question ids.
 */
package com.dornerio.tbapp.models.tests.syncResponse

import androidx.annotation.Keep

@Keep
class TestQuestionResponse (
    val testId: String,
    val quesId: String,
    val currentQuestionId: String,
    val timeStamp: String,
    val markedOption: String?,
    val multiMarkedOptions: List<String>?,
    val time: String,
    val isBookmarked: Boolean,
    val lang: String,
    val lessonId: String?,
    val parentId: String?,
    val parentType: String?,
    val sectionNo: Int,
    val firstTimeStamp: String
){
    /**
     * Not a constructor argument, so it starts at 0 until set.
     */
    var id: Int = 0
}
