/*
 * Holds a start and end pair as text; both are empty unless given.
 */
package com.dornerio.tbapp.models.tests.solutions.questionsResponse

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Range(
    @SerializedName("start")
    val start: String = "",
    @SerializedName("end")
    val end: String = ""
)
