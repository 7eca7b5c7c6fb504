package com.dornerio.tbapp.models.tests.solutions.questionsResponse

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only data lacks a default, so a response without it cannot be decoded; other missing keys fall
 * back to empty or false.
 */
@Keep
data class QuestionsResponse(
    @c_2("curTime")
    val curTime: String = "",
    @c_2("data")
    val data: Data,
    @c_2("success")
    val success: Boolean = false,
    @c_2("message")
    val message: String = ""
)
