/*
 * Holds four Gson-mapped time values, one for each of correct, incorrect, partial and skipped.
 */
package com.dornerio.tbapp.models.tests.analysis2.analysis

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys absent from the payload stay 0f, while an explicit null
 * still gives null.
 */
@Keep
data class Time(

    @field:SerializedName("correct")
    var correct: Float? = 0f,

    @field:SerializedName("incorrect")
    var incorrect: Float? = 0f,

    @field:SerializedName("partial")
    var partial: Float? = 0f,

    @field:SerializedName("skipped")
    var skipped: Float? = 0f
)
