/*
 * Holds a solution's value, type, video solution and optional tips, with the same fields and keys
 * as Solutions.
 */
package com.dornerio.tbapp.models.tests.solutions.questionsResponse.answers

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SolutionLangContent(
    @SerializedName("value")
    var value: String = "",
    @SerializedName("type")
    val type: String = "",
    @SerializedName("videoSol")
    val videoSol: String = "",
    @SerializedName("tips")
    val tips: ArrayList<TipsAndTricksData>? = null
)
