/*
 * Holds a question's best and average times, a total student count stored as Double, and its
 * Attempts breakdown, read by Gson.
 */
package com.dornerio.tbapp.models.tests.solutions.questionsResponse.answers

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Stats (
    @SerializedName("bestTime")
    val bestTime: Double = 0.0,
    @SerializedName("averageTime")
    val averageTime: Double = 0.0,
    @SerializedName("totalStudents")
    val totalStudents: Double = 0.0,
    @SerializedName("attempts")
    val attempts: Attempts
)
