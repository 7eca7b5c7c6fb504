/*
 * Gson envelope for the all-educators response, carrying the page payload, a success flag, a
 * message and the server time.
 */
package com.dornerio.tbapp.models.tb_super.faculty

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null.
 */
data class AllEducatorsResponse(
    @SerializedName("curTime")
    val curTime: String? = null,

    @SerializedName("data")
    val data: AllEducatorPageData? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("success")
    val success: Boolean? = null,
)
