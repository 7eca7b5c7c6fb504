package com.dornerio.tbapp.models.velviRa

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Response envelope; each field may be null when absent from the payload.
 */
@Keep
data class WhatIsCoveredCourseSubjectList(
    @c_2("curTime")
    val curTime: String?,
    @c_2("data")
    val data: WhatIsCoveredCourseSubjectData?,
    @c_2("message")
    val message: String?,
    @c_2("success")
    val success: Boolean?
)
