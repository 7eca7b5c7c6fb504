package com.dornerio.tbapp.models.savedItems.api.chapters

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class Chapter(
    @c_2("count")
    val count: Int?,
    @c_2("_id")
    val id: String?,
    @c_2("title")
    val title: String?
)
