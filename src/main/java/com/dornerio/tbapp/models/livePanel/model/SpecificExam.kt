package com.dornerio.tbapp.models.livePanel.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class SpecificExam(
    @c_2("id")
    val id: String,
    @c_2("title")
    val title: String
)
