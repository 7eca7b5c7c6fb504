/*
 * Holds a smaller saved-item record decoded by Gson, using the same ParentDetails and Progress
 * types as SavedEntityListData.
 */
package com.dornerio.tbapp.models.norraRio.api.savedItems

import androidx.annotation.Keep
import com.dornerio.tbapp.models.norraRio.api.GlobalConcept
import com.google.gson.annotations.SerializedName

/**
 * entityType has no annotation, so its JSON key must match the Kotlin name exactly.
 */
@Keep
data class SavedLessonListData(
    @SerializedName("id")
    val id: String?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("savedOn")
    var savedOn: String?,
    @SerializedName("parentDetails")
    val parentDetails: ParentDetails?,
    @SerializedName("progress")
    val progress: Progress?,
    val entityType: String?,

    @SerializedName(value = "gtts")
    val globalConcepts: List<GlobalConcept>?,
    var vote: Int = 0
)
