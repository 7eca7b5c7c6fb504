package com.dornerio.tbapp.models.galveVan.response

import androidx.annotation.Keep
import serialization.SerializedName

/**
 * Chapter is nullable because the reply may omit it; callers must handle null.
 */
@Keep
data class ChapterResponse(
    @SerializedName("chapter")
    val chapter: Chapter? = null
)
