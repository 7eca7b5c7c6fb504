package com.dornerio.tbapp.models.tests.analysis2.analysis

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Success is nullable, so a missing flag is distinct from an explicit false.
 */
@Keep
data class GetTestAnalysisData(
        @JsonKey("curTime")
        var curTime: String?,
        @JsonKey("data")
        var data: Data?,
        @JsonKey("message")
        var message: String?,
        @JsonKey("success")
        var success: Boolean?
)
