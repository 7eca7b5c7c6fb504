package com.dornerio.tbapp.models.dnd

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only data has no default, so callers must always pass it.
 */
@Keep
data class GlobalFilterResponse(
    @c_2("curTime")
    val curTime: String? = "",
    @c_2("data")
    val `data`: Data?,
    @c_2("success")
    val success: Boolean? = false,
    @c_2("message")
    val message: String? = ""
)
