/*
 * Gson reply model for curTime, message and success; all three are nullable, so callers must
 * null-check success before branching on it.
 */
package com.dornerio.tbapp.models.testSeriesSections.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UnenrollTestSeriesResponse(

    @SerializedName("curTime")
    val curTime: String?,

    @SerializedName("message")
    val message: String?,

    @SerializedName("success")
    val success: Boolean?
)
