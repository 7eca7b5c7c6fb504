package com.dornerio.tbapp.models.stateHandling.course.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Defaults give an empty name and id when a key is absent.
 */
@Keep
data class LearningType(
    @c_2("name")
    val name: String = "",
    @c_2("id")
    val id: String = ""
)
