/*
 * Top-level response envelope holding a success flag, message and server time around the Data
 * payload.
 */
package com.dornerio.tbapp.models.tests.analysis2.analysis

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * All four fields are nullable, so check success and data before use.
 */
@Keep
data class GetTestAnalysisData(
        @SerializedName("curTime")
        var curTime: String?,
        @SerializedName("data")
        var data: Data?,
        @SerializedName("message")
        var message: String?,
        @SerializedName("success")
        var success: Boolean?
)
