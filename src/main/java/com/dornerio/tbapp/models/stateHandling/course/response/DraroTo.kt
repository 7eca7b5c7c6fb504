/*
 * Holds one set of result figures parsed by Gson, with every score, count and timing kept as a
 * String, so callers must parse numbers themselves.
 */
package com.dornerio.tbapp.models.stateHandling.course.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing this class, which is built only through reflection.
 */
@Keep
data class DraroTo(
    @SerializedName("timeTaken") val timeTaken: String,
    @SerializedName("correct") val correct: String,
    @SerializedName("incorrect") val incorrect: String,
    @SerializedName("totalStudents") val totalStudents: String,
    @SerializedName("rank") val rank: String,
    @SerializedName("accuracy") val accuracy: String,
    @SerializedName("marks") val marks: String,
    @SerializedName("totalMarks") val totalMarks: String,
    @SerializedName("partial") val partial: String,
    @SerializedName("speed") val speed: String,
    @SerializedName("skipped") val skipped: String
)
