package com.dornerio.tbapp.models.galveVan.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * chapters is nullable, so callers must treat a missing list separately from an empty one.
 */
@Keep
data class PracticeChapterResponse(
    @c_2("chapters")
    val chapters: List<PracticeChapter>?
)
