package com.dornerio.tbapp.models.tests.analysis2.analysis

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Each bucket defaults to zero, but an explicit null in the payload can still override that
 * default.
 */
@Keep
data class Time(

    @field:c_2("correct")
    var correct: Float? = 0f,

    @field:c_2("incorrect")
    var incorrect: Float? = 0f,

    @field:c_2("partial")
    var partial: Float? = 0f,

    @field:c_2("skipped")
    var skipped: Float? = 0f
)
