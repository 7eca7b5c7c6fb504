package com.dornerio.tbapp.models.stateHandling.course.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields are nullable, so each may be absent from the response.
 */
@Keep
data class StreamInfo(
    @c_2("bt") val bt: String?,
    @c_2("st") val st: String?
)
