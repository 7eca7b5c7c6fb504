package com.dornerio.tbapp.models.course.cytaNoQuestions

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class Overall(
    @c_2("co")
    val co: Int?,
    @c_2("attempts")
    val attempts: Int?
)
