/*
 * Holds the chapter array from the response's data object, or null when that key is absent.
 */
package com.dornerio.tbapp.models.norraRio.api.chapters

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Data(
    @SerializedName("chapter")
    val chapter: List<Chapter>?
)
