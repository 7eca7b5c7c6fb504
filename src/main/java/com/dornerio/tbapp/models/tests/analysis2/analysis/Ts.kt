/*
 * Groups strength-and-weakness entries with per-subject analysis reused from TestSummary, and Gson
 * fills both lists.
 */
package com.dornerio.tbapp.models.tests.analysis2.analysis

import androidx.annotation.Keep
import com.dornerio.tbapp.models.misc.TestSummary
import com.google.gson.annotations.SerializedName

/**
 * Either list may be null when its key is absent, and subjectAnalysis is declared as an ArrayList
 * rather than a List.
 */
@Keep
data class Ts(

    @field:SerializedName("strengthAndWeaknesses")
    var strengthAndWeaknesses: List<StrengthAndWeaknesses>?,

    @field:SerializedName("subjectAnalysis")
    var subjectAnalysis: ArrayList<TestSummary.SubjectAnalysis>?
)
