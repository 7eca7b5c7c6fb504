/*
 * Holds a parsed quizzes response beside a replaceable list of untyped items.
 */
package com.dornerio.tbapp.models.exam

import androidx.annotation.Keep

@Keep
data class BelsaNixResponses(
    val examPopularQuizzesResponse: ExamPopularQuizzesResponse,
    var items: List<Any>
)
