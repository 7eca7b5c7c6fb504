/*
 * One answer under the JSON keys "ffid" and "mo"; mo is a var, so its string list can be replaced
 * after construction.
 */
package com.dornerio.tbapp.models.scholarshipTest.survey

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SurveyAnswersItem(
    @SerializedName("ffid")
    val ffid: String?,
    @SerializedName("mo")
    var mo: List<String>?
)
