package com.dornerio.tbapp.models.selvoLia.selectDashboard

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Each count may be null; check totalDays and totalModules before using them as divisors.
 */
@Keep
data class ClassAttendanceData(
    @c_2("presentDays")
    val presentDays: Int?,
    @c_2("totalDays")
    val totalDays: Int?,
    @c_2("modulesCompleted")
    val modulesCompleted: Int?,
    @c_2("modulesReleased")
    val modulesReleased: Int?,
    @c_2("totalModules")
    val totalModules: Int?
)
