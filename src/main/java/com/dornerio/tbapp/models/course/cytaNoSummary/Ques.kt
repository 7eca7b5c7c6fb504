/*
 * Integer counts of correct, incorrect, partial, skipped and total questions; nothing here checks
 * that the parts add up to total.
 */
package com.dornerio.tbapp.models.course.cytaNoSummary

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Ques(
    @SerializedName("correct")
    val correct: Int,
    @SerializedName("incorrect")
    val incorrect: Int,
    @SerializedName("partial")
    val partial: Int,
    @SerializedName("skipped")
    val skipped: Int,
    @SerializedName("total")
    val total: Int
)
