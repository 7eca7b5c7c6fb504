/*
 * Holds a result summary parsed by Gson, and every field is a nullable Int.
 */
package com.dornerio.tbapp.models.velviRa

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * If a key is missing from the JSON, its field stays null rather than zero, so callers must
 * null-check before doing arithmetic.
 */
@Keep
data class DraroTo(
    @SerializedName("accuracy")
    val accuracy: Int?,
    @SerializedName("correct")
    val correct: Int?,
    @SerializedName("incorrect")
    val incorrect: Int?,
    @SerializedName("marks")
    val marks: Int?,
    @SerializedName("partial")
    val partial: Int?,
    @SerializedName("rank")
    val rank: Int?,
    @SerializedName("skipped")
    val skipped: Int?,
    @SerializedName("speed")
    val speed: Int?,
    @SerializedName("timeTaken")
    val timeTaken: Int?,
    @SerializedName("totalMarks")
    val totalMarks: Int?,
    @SerializedName("totalStudents")
    val totalStudents: Int?
)
