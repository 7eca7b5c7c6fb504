/*
 * Gson envelope with curTime, message and a success flag around a nested Data of ID lists,
 * submitted-test summaries and year-wise test entries that reuse types from other response models.
 */
package com.dornerio.tbapp.models.common.pyp

import androidx.annotation.Keep
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.testSumissionResponse.SubmittedTest
import com.google.gson.annotations.SerializedName

@Keep
data class JumpBackInResponse(
        @SerializedName("curTime")
        var curTime: String?,
        @SerializedName("data")
        var `data`: Data?,
        @SerializedName("message")
        var message: String?,
        @SerializedName("success")
        var success: Boolean?
) {
    /**
     * Inside JumpBackInResponse, this nested Data shadows the package-level Data class, so the
     * data property above has this type.
     */
    @Keep
    data class Data(
        @SerializedName("registeredIds")
        var registeredIds: List<String>?,
        @SerializedName("resumableIds")
        var resumableIds: List<String>?,
        @SerializedName("summary")
        var summary: List<SubmittedTest>?,
        @SerializedName("tests")
        var tests: List<IndividualYearFiltersTargetResponse.Data.YearWiseTest.Test>?
    )
}
