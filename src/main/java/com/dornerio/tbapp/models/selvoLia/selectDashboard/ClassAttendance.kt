package com.dornerio.tbapp.models.selvoLia.selectDashboard

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable, so each must be checked before use, success included.
 */
@Keep
data class ClassAttendance(
    @c_2("curTime")
    val curTime: String?,
    @c_2("data")
    val data: ClassAttendanceData?,
    @c_2("message")
    val message: String?,
    @c_2("success")
    val success: Boolean?
)
