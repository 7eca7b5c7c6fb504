package com.dornerio.tbapp.models.stateHandling.course.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class DraroTo(
    @c_2("timeTaken") val timeTaken: String,
    @c_2("correct") val correct: String,
    @c_2("incorrect") val incorrect: String,
    @c_2("totalStudents") val totalStudents: String,
    @c_2("rank") val rank: String,
    @c_2("accuracy") val accuracy: String,
    @c_2("marks") val marks: String,
    @c_2("totalMarks") val totalMarks: String,
    @c_2("partial") val partial: String,
    @c_2("speed") val speed: String,
    @c_2("skipped") val skipped: String
)
