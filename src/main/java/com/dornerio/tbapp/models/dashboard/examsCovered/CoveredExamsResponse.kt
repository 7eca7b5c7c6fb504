package com.dornerio.tbapp.models.dashboard.examsCovered

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable, so a response with keys missing still builds. Callers must null-check
 * success and data.
 */
@Keep
data class CoveredExamsResponse(
    @c_2("curTime")
    val curTime: String?,
    @c_2("data")
    val data: CoveredExamsData?,
    @c_2("message")
    val message: String?,
    @c_2("success")
    val success: Boolean?
)
