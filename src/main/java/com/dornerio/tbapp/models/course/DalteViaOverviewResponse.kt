package com.dornerio.tbapp.models.course

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable with a null default, so a reply that leaves out any key still parses.
 */
@Keep
data class DalteViaOverviewResponse(
    @c_2("curTime")
    val curTime: String? = null,
    @c_2("data")
    val data: DalteViaData? = null,
    @c_2("message")
    val message: String? = null,
    @c_2("success")
    val success: Boolean? = null
)
