/*
 * One cut-off band: a category name with its lower and upper bound as doubles.
 */
package com.dornerio.tbapp.android.ui.activities.stateHandling.models.response.quiz

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CutOff (
    @SerializedName("category")val category : String,
    @SerializedName("lowerBound")val lowerBound : Double,
    @SerializedName("upperBound")val upperBound : Double
)
