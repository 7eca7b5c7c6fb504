package com.dornerio.tbapp.models.tests.response

import androidx.annotation.Keep
import java.util.HashMap
import com.google.gson.annotations.SerializedName as c_2

/**
 * Answers keyed by a String key per question; every field is nullable, so check success and data
 * before reading.
 */
@Keep
data class TestResponses(
    @c_2("curTime")
    val curTime: String?,
    @c_2("data")
    val data: HashMap<String, QuestionResponse>?,
    @c_2("message")
    val message: String?,
    @c_2("success")
    val success: Boolean?
)
