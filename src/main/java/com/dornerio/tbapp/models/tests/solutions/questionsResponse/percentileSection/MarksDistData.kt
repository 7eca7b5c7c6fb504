/*
 * Gson model of one marks-distribution entry: count, marks, per and rank.
 */
package com.dornerio.tbapp.models.tests.solutions.questionsResponse.percentileSection

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so an absent key reads as null.
 */
@Keep
data class MarksDistData(
    @SerializedName("count")
    val count: Int?,
    @SerializedName("marks")
    val marks: Int?,
    @SerializedName("per")
    val per: Int?,
    @SerializedName("rank")
    val rank: Int?
)
