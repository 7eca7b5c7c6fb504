package com.dornerio.tbapp.models.testbookSelect.dailyPlan

import com.google.gson.annotations.SerializedName as c_2

/**
 * Maps a response whose data is non-null while curTime and success may be absent.
 */
data class DateAndDetailsModuleSelect(
    @c_2("curTime")
    val curTime: String?,
    @c_2("data")
    val data: DateAndDetailsData,
    @c_2("success")
    val success: Boolean?
)
