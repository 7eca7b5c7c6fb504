package com.dornerio.tbapp.models.course.cytaNoQuestions

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field except testName is non-null, including the nested pypTag.
 */
@Keep
data class TestDetail(
    @c_2("expiry")
    val expiry: String,
    @c_2("pypTag")
    val pypTag: PypTag,
    @c_2("stage")
    val stage: String,
    @c_2("testId")
    val testId: String,
    @c_2("title")
    val testName: String?
)
