package com.dornerio.tbapp.models.tests.unenrolledTargets

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable, so a missing key leaves it null. Callers must check success and data
 * themselves.
 */
@Keep
data class TargetsResponse(
    @c_2("curTime")
    val curTime: String?,
    @c_2("data")
    val data: List<TargetResponseData>?,
    @c_2("message")
    val message: String?,
    @c_2("success")
    val success: Boolean?
)
