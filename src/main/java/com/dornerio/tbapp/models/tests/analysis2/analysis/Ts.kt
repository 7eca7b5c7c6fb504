package com.dornerio.tbapp.models.tests.analysis2.analysis

import androidx.annotation.Keep
import com.dornerio.tbapp.models.misc.TestSummary
import com.google.gson.annotations.SerializedName as c_2

/**
 * Both lists may be null; subjectAnalysis is an ArrayList, so callers may add to it in place.
 */
@Keep
data class Ts(

    @field:c_2("strengthAndWeaknesses")
    var strengthAndWeaknesses: List<StrengthAndWeaknesses>?,

    @field:c_2("subjectAnalysis")
    var subjectAnalysis: ArrayList<TestSummary.SubjectAnalysis>?
)
