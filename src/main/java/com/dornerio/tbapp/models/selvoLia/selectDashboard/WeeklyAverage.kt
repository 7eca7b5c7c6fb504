package com.dornerio.tbapp.models.selvoLia.selectDashboard

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Nullable fields let a week with missing dates or comparison value still deserialize without
 * failing.
 */
@Keep
data class WeeklyAverage(

    @c_2("endDate")
    val endDate: String?,

    @c_2("startDate")
    val startDate: String?,

    @c_2("weeklyDurComp")
    val weeklyDurComp: Double?
)
