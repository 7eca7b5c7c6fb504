package com.dornerio.tbapp.models.norraRio.api.chapters

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable, so a missing count, id or title parses as null.
 */
@Keep
data class Chapter(
    @c_2("count")
    val count: Int?,
    @c_2("id")
    val id: String?,
    @c_2("title")
    val title: String?
)
