/*
 * Gson model of attendance-day and module counts; each count is a nullable Int, so a missing key
 * gives null, not zero.
 */
package com.dornerio.tbapp.models.selvoLia.selectDashboard

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ClassAttendanceData(
    @SerializedName("presentDays")
    val presentDays: Int?,
    @SerializedName("totalDays")
    val totalDays: Int?,
    @SerializedName("modulesCompleted")
    val modulesCompleted: Int?,
    @SerializedName("modulesReleased")
    val modulesReleased: Int?,
    @SerializedName("totalModules")
    val totalModules: Int?
)
