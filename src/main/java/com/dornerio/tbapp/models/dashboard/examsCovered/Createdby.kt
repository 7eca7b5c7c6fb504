package com.dornerio.tbapp.models.dashboard.examsCovered

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * The key "on" is kept as is. Its value stays a raw String.
 */
@Keep
data class Createdby(
    @c_2("on")
    val on: String?
)
