/*
 * Wraps the chapter list; if "chapters" is missing or null, the list is null rather than empty.
 */
package com.dornerio.tbapp.models.galveVan.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PracticeChapterResponse(
    @SerializedName("chapters")
    val chapters: List<PracticeChapter>?
)
