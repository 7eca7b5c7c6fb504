package com.dornerio.tbapp.models.tests.solutions.questionsResponse

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as c_2

/**
 * Kept so shrinking leaves field names intact; every field lacks a default, so each key must be
 * present when decoding.
 */
@Keep
data class Analysis(
    @c_2("marks")
    var marks: Float ,
    @c_2("speed")
    var speed: Float ,
    @c_2("accuracy")
    var accuracy: Double ,
    @c_2("rank")
    var rank: Int ,
    @c_2("percentile")
    var percentile: Double ,
    @c_2("inCorrect")
    var inCorrect: Int ,
    @c_2("correct")
    var correct: Int ,
    @c_2("partiallyCorrect")
    var partiallyCorrect: Int
)
