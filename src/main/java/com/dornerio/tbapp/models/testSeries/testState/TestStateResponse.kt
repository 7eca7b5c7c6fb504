package com.dornerio.tbapp.models.testSeries.testState

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * All three fields are nullable, so callers must check success and data before reading the state.
 */
@Keep
data class TestStateResponse(

    @JsonKey("curTime")
    val curTime: String?,

    @JsonKey("data")
    val data: TestStateData?,

    @JsonKey("success")
    val success: Boolean?

)
