/*
 * Top-level Gson envelope holding a success flag, a curTime string and the module details under
 * data.
 */
package com.dornerio.tbapp.models.course

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CourseModuleResponse(
    @SerializedName("curTime") val curTime: String = "",
    @SerializedName("data") val data: CourseModuleDetailsData,
    @SerializedName("success") val success: Boolean = false
)
