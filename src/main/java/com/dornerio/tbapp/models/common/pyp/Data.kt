/*
 * Gson model pairing a nullable Target with paper and test counts; JSON keys missing from the
 * payload leave their fields null.
 */
package com.dornerio.tbapp.models.common.pyp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Data(
    @SerializedName("questionPapersCount")
    var questionPapersCount: Int?,
    @SerializedName("target")
    var target: Target?,
    @SerializedName("testsCount")
    var testsCount: Int?
)
