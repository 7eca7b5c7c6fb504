/*
 * Envelope for the test series list response, carrying server time, message, success flag and page
 * data; any of these fields may be null.
 */
package com.dornerio.tbapp.models.tb_super.testSeries

import com.google.gson.annotations.SerializedName

data class SelbeBexResponse constructor(
        @SerializedName("curTime")
        val curTime: String? = null,
        @SerializedName("data")
        val data: SelbeBexListPageData? = null,
        @SerializedName("message")
        val message: String? = null,
        @SerializedName("success")
        val success: Boolean? = null
)
