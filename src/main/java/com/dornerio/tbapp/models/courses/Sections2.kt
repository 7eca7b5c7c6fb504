package com.dornerio.tbapp.models.courses

import com.google.gson.annotations.SerializedName as c_2

/**
 * Response wrapper; curTime is kept as the raw string received.
 */
data class Sections2(
    @c_2("success")
    val success: Boolean,
    @c_2("data")
    val data: Data,
    @c_2("curTime")
    val curTime: String
)
