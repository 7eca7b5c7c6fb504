/*
 * Holds one question-type filter option; its selection, count and attempt fields are mutable so
 * they can change in place.
 */
package com.dornerio.tbapp.models.tests.solutions

import androidx.annotation.Keep

/**
 * Keeps shrinkers from removing or renaming this class and its fields.
 */
@Keep
data class QuestionTypeFiltersItem(
    val filterName: String,
    val filterId: String,
    var isSelected: Boolean,
    var doesCountExist: Boolean,
    var count: String? = "",
    var textToShowInt: Int,
    var attemptNo: Int
)
