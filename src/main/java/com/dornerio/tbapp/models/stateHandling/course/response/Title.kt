package com.dornerio.tbapp.models.stateHandling.course.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields are nullable; a title may lack its language or its value.
 */
@Keep
data class Title(
    @c_2("language") val language: String?,
    @c_2("value") val value: String?
)
