/*
 * Envelope for a Gson-parsed educators reply: every field is nullable and defaults to null, so any
 * key missing from the JSON stays null.
 */
package com.dornerio.tbapp.models.tb_super

import com.google.gson.annotations.SerializedName

data class MultipleEducatorsResponse(
        @SerializedName("curTime")
        val curTime: String? = null,
        @SerializedName("data")
        val data: MultipleEducatorsResponseData? = null,
        @SerializedName("message")
        val message: String? = null,
        @SerializedName("success")
        val success: Boolean? = null
)
