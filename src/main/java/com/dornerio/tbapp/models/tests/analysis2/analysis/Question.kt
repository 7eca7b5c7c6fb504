package com.dornerio.tbapp.models.tests.analysis2.analysis

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * JSON keys "QSNo" and "SSNo" map to qSNo and sSNo; all fields may be absent.
 */
@Keep
data class Question(
        @JsonKey("id")
        var id: String?,
        @JsonKey("QSNo")
        var qSNo: Int?,
        @JsonKey("SSNo")
        var sSNo: Int?,
        @JsonKey("status")
        var status: String?
)
