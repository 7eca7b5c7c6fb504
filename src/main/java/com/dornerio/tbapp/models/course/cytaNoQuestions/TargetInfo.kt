/*
 * Maps a JSON object's _id key to id, beside a nullable title.
 */
package com.dornerio.tbapp.models.course.cytaNoQuestions

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TargetInfo(
    @SerializedName("_id")
    val id: String,
    @SerializedName("title")
    val title: String?
)
