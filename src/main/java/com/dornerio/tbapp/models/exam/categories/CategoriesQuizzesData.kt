/*
 * Payload of the categories quizzes response: tests, daily quiz items and a mixed list.
 */
package com.dornerio.tbapp.models.exam.categories

import androidx.annotation.Keep
import com.dornerio.tbapp.models.dailyQuiz.DailyQuizQuizItem
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest

/**
 * Both var lists can be replaced after creation.
 */
@Keep
data class CategoriesQuizzesData(
    val tests: List<TestSeriesSectionTest>,
    var dailyQuizQuizItems: List<DailyQuizQuizItem>,
    var itemList: List<Any>
)
