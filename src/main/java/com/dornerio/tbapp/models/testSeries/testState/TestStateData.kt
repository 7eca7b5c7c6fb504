/*
 * Holds the data object nested in TestStateResponse. Every field is nullable, and all fields
 * except isActive default to null.
 */
package com.dornerio.tbapp.models.testSeries.testState

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TestStateData(

    @SerializedName("currentQuestion")
    val currentQuestion: String? = null,

    @SerializedName("isActive")
    val isActive: Boolean?,

    @SerializedName("isRefresh")
    val isRefresh: Boolean? = null,

    @SerializedName("remT")
    val remT: Int? = null

)
