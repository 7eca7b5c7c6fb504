package com.dornerio.tbapp.models.testbookSelect.dailySchedule

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Unlike the module response, success here is a string and every field is non-null.
 */
@Keep
data class DailyScheduleClassResponse(
    @c_2("success")
    val success: String,
    @c_2("data")
    val data: DailyScheduleData,
    @c_2("curTime")
    val curTime: String
)
