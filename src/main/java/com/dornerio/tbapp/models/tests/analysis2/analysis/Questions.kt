/*
 * Gson model of question outcome tallies, with one Float for each outcome key.
 */
package com.dornerio.tbapp.models.tests.analysis2.analysis

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so a missing key stays 0.0f, while an explicit JSON null still
 * gives null.
 */
@Keep
data class Questions (
    @SerializedName("correct") var correct     : Float? = 0.0f,
    @SerializedName("incorrect") var incorrect   : Float? = 0.0f,
    @SerializedName("partial") var partial     : Float? = 0.0f,
    @SerializedName("skipped") var skipped     : Float? = 0.0f
)
