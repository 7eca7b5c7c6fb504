package com.dornerio.tbapp.models.norraRio.api.savedItems

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * type has no default, so callers must always supply it; other fields default to empty strings.
 */
@Keep
data class ParentDetails(
    @c_2("id")
    val id: String = "",
    @c_2("lessonId")
    val lessonId: String = "",
    @c_2("title")
    var title: String = "",
    @c_2("type")
    var type: String,
    @c_2("subjectTitle")
    var subjectTitle: String = ""
)
