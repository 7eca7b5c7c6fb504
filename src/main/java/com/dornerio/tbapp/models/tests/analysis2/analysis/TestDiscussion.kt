/*
 * Holds one discussion video entry that Gson fills from the payload, each field keyed by its
 * SerializedName.
 */
package com.dornerio.tbapp.models.tests.analysis2.analysis

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * No field has a default, so code that builds this directly must pass all seven, and any key
 * missing from the payload reads as null.
 */
@Keep
data class TestDiscussion(

    @field:SerializedName("duration")
    var duration: Long?,

    @field:SerializedName("hostingMedium")
    var hostingMedium: String?,

    @field:SerializedName("m3u8")
    var m3u8: String?,

    @field:SerializedName("name")
    var name: String?,

    @field:SerializedName("thumbnail")
    var thumbnail: String?,

    @field:SerializedName("url")
    var url: String?,

    @field:SerializedName("videoId")
    var videoId: String?
)
