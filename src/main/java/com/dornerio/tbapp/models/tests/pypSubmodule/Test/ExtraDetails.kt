package com.dornerio.tbapp.models.tests.pypSubmodule.Test

import androidx.annotation.Keep
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.testSumissionResponse.SubmittedTest
import com.google.gson.annotations.SerializedName as c_2

/**
 * The JSON key "submissions" is read into summary, so renaming the property does not change the
 * wire name.
 */
@Keep
data class ExtraDetails(
    @c_2("canUnlockPyp")
    val canUnlockPyp: Boolean?,
    @c_2("submissions")
    var summary: List<SubmittedTest>?
)
