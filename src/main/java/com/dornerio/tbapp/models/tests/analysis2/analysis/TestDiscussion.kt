package com.dornerio.tbapp.models.tests.analysis2.analysis

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable, so a discussion entry may lack any of them, including both url and
 * m3u8; callers must check before playing.
 */
@Keep
data class TestDiscussion(

    @field:c_2("duration")
    var duration: Long?,

    @field:c_2("hostingMedium")
    var hostingMedium: String?,

    @field:c_2("m3u8")
    var m3u8: String?,

    @field:c_2("name")
    var name: String?,

    @field:c_2("thumbnail")
    var thumbnail: String?,

    @field:c_2("url")
    var url: String?,

    @field:c_2("videoId")
    var videoId: String?
)
