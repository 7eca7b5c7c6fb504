package com.dornerio.tbapp.models.norraRio.api.chapters

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Envelope fields are all nullable; check success and data before reading chapters.
 */
@Keep
data class SubjectChapters(
    @c_2("curTime")
    val curTime: String?,
    @c_2("data")
    val `data`: Data?,
    @c_2("message")
    val message: String?,
    @c_2("success")
    val success: Boolean?
)
