package com.dornerio.tbapp.models.velviRa

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is a nullable Int, so a key missing from the payload gives null, not zero. Nothing
 * here checks that correct, incorrect, partial and skipped add up to a total.
 */
@Keep
data class DraroTo(
    @c_2("accuracy")
    val accuracy: Int?,
    @c_2("correct")
    val correct: Int?,
    @c_2("incorrect")
    val incorrect: Int?,
    @c_2("marks")
    val marks: Int?,
    @c_2("partial")
    val partial: Int?,
    @c_2("rank")
    val rank: Int?,
    @c_2("skipped")
    val skipped: Int?,
    @c_2("speed")
    val speed: Int?,
    @c_2("timeTaken")
    val timeTaken: Int?,
    @c_2("totalMarks")
    val totalMarks: Int?,
    @c_2("totalStudents")
    val totalStudents: Int?
)
