package com.dornerio.tbapp.models.testSeries.testState

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Every field is nullable, so a parsed state may lack any of them; only isActive has no default
 * and must be passed when built in code.
 */
@Keep
data class TestStateData(

    @JsonKey("currentQuestion")
    val currentQuestion: String? = null,

    @JsonKey("isActive")
    val isActive: Boolean?,

    @JsonKey("isRefresh")
    val isRefresh: Boolean? = null,

    @JsonKey("remT")
    val remT: Int? = null

)
