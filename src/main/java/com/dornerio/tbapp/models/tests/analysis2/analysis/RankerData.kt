/*
 * Gson model of one ranked taker, holding marks, rank, per-question responses and summary counts.
 */
package com.dornerio.tbapp.models.tests.analysis2.analysis

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.HashMap

/**
 * The property incorrectCount reads the JSON key inCorrectCount, with a capital C, so renaming
 * either side breaks the mapping. The responses map uses String keys with ResponsesData values.
 */
@Keep
data class RankerData (
    @SerializedName("id" ) var id : String?,
    @SerializedName("marks" ) var marks : Float?,
    @SerializedName("rank"  ) var rank  : Int?,
    @SerializedName("responses" ) var responses : HashMap<String,ResponsesData>,
    @SerializedName("accuracy" ) var accuracy : Double,
    @SerializedName("correctCount" ) var correctCount : Int,
    @SerializedName("inCorrectCount" ) var incorrectCount : Int,
    @SerializedName("partialCount" ) var partialCount : Int,
    @SerializedName("totalAttemptedCount" ) var totalAttemptedCount : Int,
    @SerializedName("totalTimeSpent" ) var totalTimeSpent : Float
)
