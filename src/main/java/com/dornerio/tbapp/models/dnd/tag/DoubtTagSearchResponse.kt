package com.dornerio.tbapp.models.dnd.tag

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Search reply wrapper; the tag list is nested inside the data field.
 */
@Keep
data class DoubtTagSearchResponse(
    @c_2("curTime")
    val curTime: String? = "",
    @c_2("data")
    val data: Data?,
    @c_2("success")
    val success: Boolean? = false,
    @c_2("message")
    val message: String? = ""
)
