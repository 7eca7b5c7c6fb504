package com.dornerio.tbapp.models.selvoLia.schedule

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Only time is non-null; duration defaults to 24 when the field is absent, and stays writable
 * after parsing.
 */
@Keep
data class TestsInfo(
    @c_2("dayBanner")
    val dayBanner: DayBanner? = null,
    @c_2("sampleCerti")
    val sampleCerti: String? = null,
    @c_2("schedBanner")
    val schedBanner: SchedBanner? = null,
    @c_2("tid")
    val tid: String? = null, //optional
    @c_2("time")
    val time: String = "",
    @c_2("duration")
    var duration: Int = 24
)
