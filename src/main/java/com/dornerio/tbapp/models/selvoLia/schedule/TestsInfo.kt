/*
 * Gson model for one test entry. Every constructor parameter has a default, so Kotlin emits a
 * no-arg constructor, and keys missing from the JSON keep these defaults, such as an empty time
 * and a duration of 24.
 */
package com.dornerio.tbapp.models.selvoLia.schedule

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TestsInfo(
    @SerializedName("dayBanner")
    val dayBanner: DayBanner? = null,
    @SerializedName("sampleCerti")
    val sampleCerti: String? = null,
    @SerializedName("schedBanner")
    val schedBanner: SchedBanner? = null,
    @SerializedName("tid")
    val tid: String? = null, //optional
    @SerializedName("time")
    val time: String = "",
    @SerializedName("duration")
    var duration: Int = 24
)
