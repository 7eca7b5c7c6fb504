package com.dornerio.tbapp.models.livePanel.model

import androidx.annotation.Keep
import yj.c_2

@Keep
data class Course(
    @c_2("id")
    val id: String,
    @c_2("title")
    val title: String
)
