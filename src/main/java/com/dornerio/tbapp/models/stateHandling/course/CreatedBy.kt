package com.dornerio.tbapp.models.stateHandling.course

import androidx.annotation.Keep
import yj.c_2

@Keep
data class CreatedBy(
    @c_2("on")
    val on: String?
)
