package com.dornerio.tbapp.models.tests.analysis2.analysis

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Every field is nullable, so readers must handle a partial or absent average block.
 */
@Keep
data class Average(
        @JsonKey("marks")
        var marks: Float?,
        @JsonKey("questions")
        var questions: Questions?,
        @JsonKey("time")
        var time: Time?,
        @JsonKey("totalStudents")
        var totalStudents: Int?
)
