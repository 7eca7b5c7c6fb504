package com.dornerio.tbapp.models.tb_super

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable and defaults to null, so a response with missing keys still parses.
 */
data class MultipleEducatorsResponse(
        @c_2("curTime")
        val curTime: String? = null,
        @c_2("data")
        val data: MultipleEducatorsResponseData? = null,
        @c_2("message")
        val message: String? = null,
        @c_2("success")
        val success: Boolean? = null
)
