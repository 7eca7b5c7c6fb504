/*
 * Holds a report reply; with no SerializedName tags, Gson matches JSON keys to these exact
 * property names.
 */
package com.dornerio.tbapp.models.courseVideo.reportVideo.PostReportResponse

import androidx.annotation.Keep

@Keep
data class PostReportResponse(
    val curTime: String,
    val message: String,
    val success: Boolean
)
