package com.dornerio.tbapp.models.events

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class Data(
    @c_2("answerCount")
    val answerCount: Int?,
    @c_2("bestAnswerCount")
    val bestAnswerCount: Int?
)
