/*
 * Wraps the pyp list of the Data payload.
 */
package com.dornerio.tbapp.models.tests.pypSubmodule.Test

import androidx.annotation.Keep
import com.dornerio.tbapp.models.common.pyp.IndividualYearFiltersTargetResponse
import com.google.gson.annotations.SerializedName

/**
 * Items use IndividualYearFiltersTargetResponse's nested Test type, not Test in this package.
 */
@Keep
data class Results(
    @SerializedName("pyp")
    val pyp: List<IndividualYearFiltersTargetResponse.Data.YearWiseTest.Test>?
)
