package com.dornerio.tbapp.models.stateHandling.course

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class CreatedBy(
    @c_2("on")
    val on: String?
)
