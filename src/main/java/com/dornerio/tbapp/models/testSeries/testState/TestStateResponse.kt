/*
 * Gson-mapped reply that wraps a TestStateData under "data" next to curTime and success. All three
 * fields are nullable and have no defaults.
 */
package com.dornerio.tbapp.models.testSeries.testState

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TestStateResponse(

    @SerializedName("curTime")
    val curTime: String?,

    @SerializedName("data")
    val data: TestStateData?,

    @SerializedName("success")
    val success: Boolean?

)
