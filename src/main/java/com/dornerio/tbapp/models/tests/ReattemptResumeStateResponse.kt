/*
 * Gson wrapper that reads the JSON "data" object into ReattemptResumeStateData.
 */
package com.dornerio.tbapp.models.tests

import com.google.gson.annotations.SerializedName

data class ReattemptResumeStateResponse(
    @SerializedName("data")
    val data: ReattemptResumeStateData
)
