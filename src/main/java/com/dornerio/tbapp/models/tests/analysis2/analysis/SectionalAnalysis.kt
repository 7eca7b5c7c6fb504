/*
 * Gson model of a section's analysis, holding an Average and a qualifying flag.
 */
package com.dornerio.tbapp.models.tests.analysis2.analysis

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Both fields are nullable, so callers must handle missing values.
 */
@Keep
data class SectionalAnalysis(
    @SerializedName("average") var average: Average?,
    @SerializedName("isQualifyingSection") var isQualifyingSection: Boolean?
)
