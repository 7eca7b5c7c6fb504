/*
 * Carries a test result summary that Gson fills from the JSON keys named in each SerializedName
 * annotation; every field is a var, so it can be changed after parsing.
 */
package com.dornerio.tbapp.models.tests.solutions.questionsResponse

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so Kotlin code must pass all eight values when building one.
 */
@Keep
data class Analysis(
    @SerializedName("marks")
    var marks: Float ,
    @SerializedName("speed")
    var speed: Float ,
    @SerializedName("accuracy")
    var accuracy: Double ,
    @SerializedName("rank")
    var rank: Int ,
    @SerializedName("percentile")
    var percentile: Double ,
    @SerializedName("inCorrect")
    var inCorrect: Int ,
    @SerializedName("correct")
    var correct: Int ,
    @SerializedName("partiallyCorrect")
    var partiallyCorrect: Int
)
