package com.dornerio.tbapp.models.tests.pypSubmodule.Test

import androidx.annotation.Keep
import com.dornerio.tbapp.models.common.pyp.IndividualYearFiltersTargetResponse
import com.google.gson.annotations.SerializedName as c_2

/**
 * Reuses the test item type from the year-wise filter response, so both endpoints share one shape.
 */
@Keep
data class Results(
    @c_2("pyp")
    val pyp: List<IndividualYearFiltersTargetResponse.Data.YearWiseTest.Test>?
)
