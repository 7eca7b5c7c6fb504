package com.dornerio.tbapp.models.stateHandling.course

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class CourseX(
    @c_2("id")
    val id: String?,
    @c_2("name")
    val name: String?
)
