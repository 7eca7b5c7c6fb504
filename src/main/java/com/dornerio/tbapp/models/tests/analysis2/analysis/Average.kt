/*
 * Carries average figures from a test analysis: marks, questions, time and student total.
 */
package com.dornerio.tbapp.models.tests.analysis2.analysis

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so readers must null-check each one.
 */
@Keep
data class Average(
        @SerializedName("marks")
        var marks: Float?,
        @SerializedName("questions")
        var questions: Questions?,
        @SerializedName("time")
        var time: Time?,
        @SerializedName("totalStudents")
        var totalStudents: Int?
)
