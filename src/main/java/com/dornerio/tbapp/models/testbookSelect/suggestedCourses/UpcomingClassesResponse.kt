package com.dornerio.tbapp.models.testbookSelect.suggestedCourses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * success is nullable, so a missing flag differs from false; data is backticked.
 */
@Keep
data class UpcomingClassesResponse(
    @c_2("curTime")
    val curTime: String?,
    @c_2("data")
    val `data`: UpcomingClassesData?,
    @c_2("message")
    val message: String?,
    @c_2("success")
    val success: Boolean?
)
