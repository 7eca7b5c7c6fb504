/*
 * Gson-mapped schedule response carrying success as a String rather than a Boolean, the schedule
 * data payload, and the server's current time.
 */
package com.dornerio.tbapp.models.testbookSelect.dailySchedule

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DailyScheduleClassResponse(
    @SerializedName("success")
    val success: String,
    @SerializedName("data")
    val data: DailyScheduleData,
    @SerializedName("curTime")
    val curTime: String
)
