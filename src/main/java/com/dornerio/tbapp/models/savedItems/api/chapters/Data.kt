package com.dornerio.tbapp.models.savedItems.api.chapters

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Wraps the chapters list; it is null when the response omits it.
 */
@Keep
data class Data(
    @c_2("chapters")
    val chapters: List<Chapter>?
)
