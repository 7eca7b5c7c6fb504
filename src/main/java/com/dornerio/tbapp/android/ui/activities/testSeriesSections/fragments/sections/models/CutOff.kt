/*
 * Holds one category's score band, with lower and upper bounds read from JSON keys of the same
 * names.
 */
package com.dornerio.tbapp.android.ui.activities.testSeriesSections.fragments.sections.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CutOff(
        @SerializedName("category")
        val category: String,
        @SerializedName("lowerBound")
        val lowerBound: Float,
        @SerializedName("upperBound")
        val upperBound: Float
)
