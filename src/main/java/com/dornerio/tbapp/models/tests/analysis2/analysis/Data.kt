package com.dornerio.tbapp.models.tests.analysis2.analysis

import androidx.annotation.Keep

import com.dornerio.tbapp.models.tests.analysis2.tests.ExamCutOffs

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * The JSON key "cutOffs" maps to examCutOffs; testDetails is the only required field.
 */
@Keep
data class Data(
        @JsonKey("analysis")
        var analysis: Analysis?,
        @JsonKey("ts")
        var ts: Ts?,
        @JsonKey("cutOffs")
         val examCutOffs: ExamCutOffs?,
        @JsonKey("testDetails")
        var testDetails: TestDetails
)
