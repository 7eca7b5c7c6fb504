package com.dornerio.tbapp.models.scholarshipTest.survey

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class Data(
    @c_2("forms")
    val forms: List<Form>?,
    @c_2("feedbacksCount")
    val feedbackCount: Int = 0
)
