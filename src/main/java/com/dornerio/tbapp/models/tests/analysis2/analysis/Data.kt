/*
 * Wraps the analysis payload as Gson reads it: the Analysis block, Ts, exam cut-offs and test
 * details.
 */
package com.dornerio.tbapp.models.tests.analysis2.analysis

import androidx.annotation.Keep

import com.dornerio.tbapp.models.tests.analysis2.tests.ExamCutOffs

import com.google.gson.annotations.SerializedName

/**
 * The JSON key cutOffs maps to examCutOffs, and testDetails is the only non-nullable field.
 */
@Keep
data class Data(
        @SerializedName("analysis")
        var analysis: Analysis?,
        @SerializedName("ts")
        var ts: Ts?,
        @SerializedName("cutOffs")
         val examCutOffs: ExamCutOffs?,
        @SerializedName("testDetails")
        var testDetails: TestDetails
)
