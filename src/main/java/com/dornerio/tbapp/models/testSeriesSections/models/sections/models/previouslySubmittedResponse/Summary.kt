package com.dornerio.tbapp.models.testSeriesSections.models.sections.models.previouslySubmittedResponse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * markScored is a Double, so partial or negative marks survive parsing; rank counts against
 * totalStudents.
 */
@Keep
data class Summary(
    @c_2("attemptedOn")
    val attemptedOn: String,
    @c_2("correct")
    val correct: Int,
    @c_2("markScored")
    val markScored: Double,
    @c_2("rank")
    val rank: Int,
    @c_2("totalStudents")
    val totalStudents: Int
)
