/*
 * Gson response envelope holding a success flag, message, curTime string and the subject data;
 * every field may be null.
 */
package com.dornerio.tbapp.models.velviRa

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WhatIsCoveredCourseSubjectList(
    @SerializedName("curTime")
    val curTime: String?,
    @SerializedName("data")
    val data: WhatIsCoveredCourseSubjectData?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("success")
    val success: Boolean?
)
