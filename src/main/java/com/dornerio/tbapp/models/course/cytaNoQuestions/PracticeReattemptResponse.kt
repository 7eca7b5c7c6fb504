package com.dornerio.tbapp.models.course.cytaNoQuestions

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable, so a payload that leaves out a key still parses.
 */
@Keep
data class PracticeReattemptResponse(
    @c_2("curTime")
    val curTime: String?,
    @c_2("message")
    val message: String?,
    @c_2("success")
    val success: Boolean?
)
