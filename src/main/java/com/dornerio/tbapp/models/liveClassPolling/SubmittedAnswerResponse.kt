/*
 * Gson maps a submit reply here; both fields are nullable, so absent keys stay null.
 */
package com.dornerio.tbapp.models.liveClassPolling

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubmittedAnswerResponse(
    @SerializedName("curTime" ) val curTime : String?,
    @SerializedName("success" ) val success : Boolean?
)
