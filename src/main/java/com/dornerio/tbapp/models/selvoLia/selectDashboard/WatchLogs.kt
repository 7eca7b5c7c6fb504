/*
 * Holds one dated watch duration parsed from JSON, along with mutable display flags and a Double
 * duration field.
 */
package com.dornerio.tbapp.models.selvoLia.selectDashboard

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The unannotated fields default to false or 0.0, which match JVM zero values, so they read the
 * same however the object is built.
 */
@Keep
data class WatchLogs(

    @SerializedName("duration")
    var duration: Int?,

    @SerializedName("date")
    var date: String?,

    var isToday: Boolean = false,

    var durationInDouble: Double = 0.0,

    var isPast: Boolean = false,

    var isFuture: Boolean = false,

    var isDarkTheme: Boolean = false,

    var isFromSuper: Boolean = false
)
