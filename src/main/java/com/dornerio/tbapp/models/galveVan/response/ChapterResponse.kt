/*
 * Holds one chapter read from the JSON key "chapter", null if absent.
 */
package com.dornerio.tbapp.models.galveVan.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChapterResponse(
    @SerializedName("chapter")
    val chapter: Chapter? = null
)
