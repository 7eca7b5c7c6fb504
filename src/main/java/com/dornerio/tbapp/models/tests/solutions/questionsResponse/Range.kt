package com.dornerio.tbapp.models.tests.solutions.questionsResponse

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both bounds stay strings, defaulting to empty when absent; nothing here parses or orders them.
 */
@Keep
data class Range(
    @c_2("start")
    val start: String = "",
    @c_2("end")
    val end: String = ""
)
