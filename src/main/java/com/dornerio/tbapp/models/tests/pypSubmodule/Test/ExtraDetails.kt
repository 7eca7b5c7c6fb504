/*
 * Carries extra flags and past submissions sent beside the results in Data.
 */
package com.dornerio.tbapp.models.tests.pypSubmodule.Test

import androidx.annotation.Keep
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.testSumissionResponse.SubmittedTest
import com.google.gson.annotations.SerializedName

/**
 * The JSON key submissions fills summary, a var that callers may reassign.
 */
@Keep
data class ExtraDetails(
    @SerializedName("canUnlockPyp")
    val canUnlockPyp: Boolean?,
    @SerializedName("submissions")
    var summary: List<SubmittedTest>?
)
