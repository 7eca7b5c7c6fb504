/*
 * Gson model holding a parent item's id, lessonId, title, type and subjectTitle.
 */
package com.dornerio.tbapp.models.norraRio.api.savedItems

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Because type has no default, Kotlin generates no no-argument constructor, so Gson creates
 * instances without running one and these defaults apply only when Kotlin code constructs the
 * object.
 */
@Keep
data class ParentDetails(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("lessonId")
    val lessonId: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("type")
    var type: String,
    @SerializedName("subjectTitle")
    var subjectTitle: String = ""
)
