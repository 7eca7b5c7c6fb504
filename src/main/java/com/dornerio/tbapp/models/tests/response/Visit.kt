package com.dornerio.tbapp.models.tests.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Per-question visit record; logs and nextqid may be null when absent.
 */
@Keep
data class Visit (
    @c_2("attempts")
    val attempts: Int?,
    @c_2("logs")
    val logs: List<Log>?,
    @c_2("nextqid")
    val nextqid: String?,
    @c_2("time")
    val time: Int?
)
