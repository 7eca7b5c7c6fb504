package com.dornerio.tbapp.models.common.pyp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.testSumissionResponse.SubmittedTest

/**
 * Holds the current submission info of a test and whether the test is resumable.
 * */
@Keep
data class TestResponse(
    @SerializedName("isResumable")
    val isResumable: Boolean,
    @SerializedName("submission")
    val submission: SubmittedTest
)
