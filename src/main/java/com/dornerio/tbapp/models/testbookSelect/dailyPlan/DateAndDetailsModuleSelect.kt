/*
 * Gson-mapped response holding the server's current time string, a date-and-details payload, and a
 * nullable success flag.
 */
package com.dornerio.tbapp.models.testbookSelect.dailyPlan

import com.google.gson.annotations.SerializedName

data class DateAndDetailsModuleSelect(
    @SerializedName("curTime")
    val curTime: String?,
    @SerializedName("data")
    val data: DateAndDetailsData,
    @SerializedName("success")
    val success: Boolean?
)
