package com.dornerio.tbapp.models.norraRio.api.chapters

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * A null chapter list means the response omitted it; empty means none.
 */
@Keep
data class Data(
    @c_2("chapter")
    val chapter: List<Chapter>?
)
